/*
 * Parcelable creator that rebuilds a ParcelableModelInfo from a SafeParcel Parcel. Field 1 is read
 * as an int and field 2 as a string array, and all other ids are skipped.
 */
package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import app.barcode.model.ParcelableModelInfo;

public final class IntCountingArrayAdapter implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        String[] strings = null;
        // Loops until the data position reaches the end offset from the header; absent fields
        // leave the int at 0 and the array null, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    strings = SafeParcelReader.createStringArray(parcel, header);
                }
            } else {
                intValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading overran the recorded end or stopped short of it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableModelInfo(intValue, strings);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ParcelableModelInfo[size];
    }
}
