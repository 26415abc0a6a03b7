package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Six ints, a flag and a text sent as safe-parcel fields 1 to 8, the ids LogEventValueCreator
 * reads; BarcodeValue carries two of them.
 */
public final class BarcodeSubValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BarcodeSubValue> CREATOR = new LogEventValueCreator();

    public final int value1;
    public final int value2;
    public final int value3;
    public final int value4;
    public final int value5;
    public final int value6;
    public final boolean flag;
    @Nullable public final String text;

    public BarcodeSubValue(int value1, int value2, int value3, int value4, int value5, int value6,
                           boolean flag, @Nullable String text) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, value1);
        SafeParcelWriter.writeInt(dest, 2, value2);
        SafeParcelWriter.writeInt(dest, 3, value3);
        SafeParcelWriter.writeInt(dest, 4, value4);
        SafeParcelWriter.writeInt(dest, 5, value5);
        SafeParcelWriter.writeInt(dest, 6, value6);
        SafeParcelWriter.writeBoolean(dest, 7, flag);
        SafeParcelWriter.writeString(dest, 8, text, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
