package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Creator of RectBounds: reads back the four ints (ids 1 to 4) and the long (id 5) RectBounds writes.
public final class RectBoundsCreator implements Parcelable.Creator<RectBounds> {
    @Override
    public final RectBounds createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int[] ints = new int[4];
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id >= 1 && id <= 4) {
                ints[id - 1] = SafeParcelReader.readInt(parcel, header);
            } else if (id == 5) {
                longValue = SafeParcelReader.readLong(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RectBounds(ints[0], ints[1], ints[2], ints[3], longValue);
    }

    @Override
    public final RectBounds[] newArray(int size) {
        return new RectBounds[size];
    }
}
