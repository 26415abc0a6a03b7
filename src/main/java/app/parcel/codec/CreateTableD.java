package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A phone of a barcode: its type and number, written as fields 1 and 2. */
public final class CreateTableD extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CreateTableD> CREATOR = new CreateTableDCreator();
    public final int type;
    @Nullable public final String number;

    public CreateTableD(int type, @Nullable String number) {
        this.type = type;
        this.number = number;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, type);
        SafeParcelWriter.writeString(parcel, 2, number, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
