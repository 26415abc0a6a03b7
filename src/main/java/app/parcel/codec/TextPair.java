/*
 * Carries two optional strings across a parcel. writeToParcel emits them as fields 1 and 2 inside
 * an object header, and FormatListBuilder, installed as CREATOR, reads the same ids back.
 */
package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TextPair
        extends AbstractSafeParcelable {

    public static final Parcelable.Creator<TextPair> CREATOR;

    @Nullable
    public final String first;

    @Nullable
    public final String second;

    static {
        CREATOR = new FormatListBuilder();
    }

    public TextPair(@Nullable String first, @Nullable String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header start must be passed to finishObjectHeader so the object's size gets
        // recorded. With the last argument false, a null string writes no field, and the reader
        // then leaves it null.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
