package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Creator of ParcelItem: reads back the seven strings ParcelItem writes under ids 1 to 7.
public final class SignInListener implements Parcelable.Creator<ParcelItem> {
    @Override
    public final ParcelItem createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] values = new String[7];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id >= 1 && id <= 7) {
                values[id - 1] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelItem(values[0], values[1], values[2], values[3], values[4], values[5], values[6]);
    }

    @Override
    public final ParcelItem[] newArray(int size) {
        return new ParcelItem[size];
    }
}
