package app.Api.StatusExceptionConverter.core.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds two doubles written as safe-parcel fields 1 and 2. CREATOR has to read the same ids back.
 */
public final class CachePolicy extends app.Api.StatusExceptionConverter.core.common.internal.serialization.ParcelableBase {
    public static final Parcelable.Creator<CachePolicy> CREATOR = new ByteDecoder();
    public final double first, second;

    public CachePolicy(double first, double second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // start marks the header. finishObjectHeader fills in the size later, so every field write
        // must sit between these two calls.
        int start = app.Api.StatusExceptionConverter.core.common.internal.serialization.ParcelWriter.beginObjectHeader(parcel);
        app.Api.StatusExceptionConverter.core.common.internal.serialization.ParcelWriter.writeDouble(parcel, 1, this.first);
        app.Api.StatusExceptionConverter.core.common.internal.serialization.ParcelWriter.writeDouble(parcel, 2, this.second);
        app.Api.StatusExceptionConverter.core.common.internal.serialization.ParcelWriter.finishObjectHeader(parcel, start);
    }
}
