package app.Api.StatusExceptionConverter.core.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.barcode.model.BarcodeCreator;

/** A Wi-Fi entry of a barcode: two strings and an int, written as fields 2 to 4, the ids BarcodeCreator reads. */
public final class ApiClient extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ApiClient> CREATOR = new BarcodeCreator();
    @Nullable public final String first;
    @Nullable public final String second;
    public final int type;

    public ApiClient(@Nullable String first, @Nullable String second, int type) {
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, first, false);
        SafeParcelWriter.writeString(parcel, 3, second, false);
        SafeParcelWriter.writeInt(parcel, 4, type);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
