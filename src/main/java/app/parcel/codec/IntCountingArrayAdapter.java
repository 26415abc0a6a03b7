package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntCountingArrayAdapter implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.कादकेीनर(parcel);
        int intValue = 0;
        String[] strings = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.जरेसााव(parcel);
            int fieldId = SafeParcelReader.जरेसााव(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.दकीा(parcel, header);
                } else {
                    strings = SafeParcelReader.देदद्कने(parcel, header);
                }
            } else {
                intValue = SafeParcelReader.वकिसीेदक्(parcel, header);
            }
        }
        SafeParcelReader.क्ीकस(parcel, end);
        return new CacheKey(intValue, strings);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new CacheKey[size];
    }
}
