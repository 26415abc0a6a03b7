/*
 * Decodes a BarcodeInfo from a SafeParcel whose fields 1 to 14 are all strings. The loop reads one
 * field header at a time up to the end position taken from the object header, and it stores each
 * known id's string in the matching local while skipping all other ids. It then checks the final
 * position before passing the fourteen strings to the BarcodeInfo constructor in id order.
 */
package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModelInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every field is optional: an id absent from the parcel leaves its local null, and an id
        // written twice keeps the later string.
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
            final int header = SafeParcelReader.readHeader(parcel);
            // getFieldId takes the id from the header, and the same header is passed to
            // createString so it can read the field's length.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    str6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    str7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    str8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    str9 = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    str10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    str11 = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    str12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    str13 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    str14 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids outside 1 to 14, such as 0 or 15, are skipped using the size in their
                    // header rather than failing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reached once the position is at or past end. An overrun from a malformed field makes
        // ensureAtEnd throw instead of returning a BarcodeInfo.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BarcodeInfo(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls of length i, as Parcel needs when reading typed arrays.
        return new BarcodeInfo[i];
    }
}
