/*
 * Holds four ints and one long and writes them as a safe-parcel object. The ints go out through
 * their getters as field ids 1 to 4, and longValue goes out as id 5. Reading is done by the
 * RectBoundsCreator held in CREATOR, which must use the same ids.
 */
package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.barcode.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class RectBounds extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RectBounds> CREATOR = new RectBoundsCreator();
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final long longValue;

    /**
     * The constructor arguments i to i4 fill the fields second to fifth in that order.
     */
    public RectBounds(int i, int i2, int i3, int i4, long j) {
        this.second = i;
        this.third = i2;
        this.fourth = i3;
        this.fifth = i4;
        this.longValue = j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position is kept so that finishObjectHeader can close the object after the
        // fifth field is written.
        int i2 = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.getSecond());
        ParcelWriter.writeInt(parcel, 2, this.getThird());
        ParcelWriter.writeInt(parcel, 3, this.getFourth());
        ParcelWriter.writeInt(parcel, 4, this.getFifth());
        ParcelWriter.writeLong(parcel, 5, this.longValue);
        ParcelWriter.finishObjectHeader(parcel, i2);
    }

    public final int getFourth() {
        return fourth;
    }

    public final int getFifth() {
        return fifth;
    }

    public final int getSecond() {
        return second;
    }

    public final int getThird() {
        return third;
    }
}
