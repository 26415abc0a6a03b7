/*
 * Carries two optional strings across a Parcel as fields 1 and 2. They are written through
 * ParcelWriter and rebuilt by the creator held in CREATOR.
 */
package app.api.platform.services.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.barcode.model.StringPairParcelCreator;
import app.barcode.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Parcelable record of two optional strings, written as fields 1 and 2. */
public final class PairRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PairRecord> CREATOR =
            new StringPairParcelCreator();

    @Nullable public final String first;
    @Nullable public final String second;

    /**
     * Either argument may be null, and both fields are final, so the pair cannot change after
     * construction.
     */
    public PairRecord(@Nullable String first, @Nullable String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start is handed to finishHeader, so both field writes have to stay between
        // these calls.
        int start = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, this.first, false);
        ParcelWriter.writeString(dest, 2, this.second, false);
        ParcelWriter.finishHeader(dest, start);
    }
}
