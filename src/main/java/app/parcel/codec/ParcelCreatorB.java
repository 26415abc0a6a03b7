/*
 * Rebuilds a BarcodeResult2 from a safe-parcel stream. The reader reads the object header to learn
 * where the object ends, then reads one field header at a time. Each header's field id selects
 * which local to fill, and nested objects are built by the CREATOR of their own type. Once the
 * stream reaches the end position, all seven values go to the constructor. Any field that never
 * appears stays null.
 */
package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.Api.internal.core.barcode.model.ParcelableStringList;
import app.api.platform.services.barcode.model.ParcelRecord;

public final class ParcelCreatorB implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's data ends, and it bounds
        // the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        ParcelItem item = null;
        ParcelableStringList[] cacheKeys = null;
        ParcelRecord[] contexts = null;
        String[] strings = null;
        CreateTableD[] tables = null;
        // Fields may arrive in any order; if an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    item = SafeParcelReader.createParcelable(parcel, header, ParcelItem.CREATOR);
                    break;
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    tables = SafeParcelReader.createTypedArray(parcel, header, CreateTableD.CREATOR);
                    break;
                case 5:
                    contexts = SafeParcelReader.createTypedArray(parcel, header, ParcelRecord.CREATOR);
                    break;
                case 6:
                    strings = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 7:
                    cacheKeys = SafeParcelReader.createTypedArray(parcel, header, ParcelableStringList.CREATOR);
                    break;
                // Ids other than 1 to 7 are skipped by the size in their header, so the fields
                // after them are still read from the right position.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This fails if the loop stopped anywhere other than exactly at the end position, for
        // example when a field ran past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1 to 7 in order.
        return new BarcodeResult2(item, firstString, secondString, tables, contexts, strings, cacheKeys);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BarcodeResult2[i];
    }
}
