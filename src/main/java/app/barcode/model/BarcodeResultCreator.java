/*
 * Rebuilds a DetailedRecord from a SafeParcel-encoded Parcel. The object header gives the position
 * where the record ends, and a loop then reads one field header at a time, storing the string for
 * each field id from 2 to 15 in its own local. Ids that are absent leave their local null, and
 * unknown ids are skipped. newArray supplies the typed array that Parcelable needs for arrays of
 * records.
 */
package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import app.api.platform.services.barcode.model.DetailedRecord;

public final class BarcodeResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position just past this object's data, and the loop
        // below stops when it reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        String str14 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids map in order onto the constructor arguments: id 2 fills the first argument and
            // id 15 the fourteenth, so a field with id 9 lands in str8, the eighth argument. If an
            // id appears twice, the later value wins because each case simply overwrites its
            // local.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    str5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    str6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    str7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    str8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    str9 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    str10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    str11 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    str12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    str13 = SafeParcelReader.createString(parcel, header);
                    break;
                case 15:
                    str14 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // The field's header carries its payload length, so skipping moves past the
                    // whole payload and keeps the loop aligned on the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // A position that does not match the declared end makes this throw, so a truncated or
        // overlong record is rejected instead of returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DetailedRecord(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DetailedRecord[size];
    }
}
