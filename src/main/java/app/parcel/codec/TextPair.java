package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class TextPair
        extends app.parcel.safe.ParcelableBase {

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
        // The start offset is kept so finishObjectHeader can write back the total size that
        // readers use as their end bound.
        int headerStart = app.parcel.safe.ParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 2 must stay in step with what FormatListBuilder reads.
        app.parcel.safe.ParcelWriter.writeString(parcel, 1, this.first, false);
        app.parcel.safe.ParcelWriter.writeString(parcel, 2, this.second, false);
        app.parcel.safe.ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
