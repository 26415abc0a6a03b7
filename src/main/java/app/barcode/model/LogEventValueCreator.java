/*
 * Decodes a BarcodeSubValue from a SafeParcel by scanning tagged fields up to the object's end
 * position. The last value seen for each known id is kept, and the result is built in id order.
 */
package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a BarcodeSubValue from a SafeParcel. Ids 1 to 6 are ints, 7 is a boolean and 8 is a string.
 */
public final class LogEventValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object header and returns the absolute position where
        // this object's data ends, which bounds the loop below.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults: a parcel holding only id 7 set to true yields
        // BarcodeSubValue(0, 0, 0, 0, 0, 0, true, null).
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        boolean z = false;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    i5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    i6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by the size in their header, so a parcel carrying
                    // extra ids still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws a parse exception if reading stopped anywhere other than the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BarcodeSubValue(i, i2, i3, i4, i5, i6, z, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BarcodeSubValue[i];
    }
}
