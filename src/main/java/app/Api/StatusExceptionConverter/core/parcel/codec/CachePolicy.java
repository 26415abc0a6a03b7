/*
 * Parcelable value holding two doubles, written as safe-parcel fields 1 and 2 and read back
 * through the ByteDecoder creator.
 */
package app.Api.StatusExceptionConverter.core.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.Api.StatusExceptionConverter.ActivityRouter.parcel.codec.ByteDecoder;

public final class CachePolicy extends AbstractSafeParcelable {
    /**
     * A round trip holds only if ByteDecoder reads id 1 into first and id 2 into second, matching
     * writeToParcel.
     */
    public static final Parcelable.Creator<CachePolicy> CREATOR = new ByteDecoder();
    public final double first, second;

    public CachePolicy(double first, double second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // beginObjectHeader reserves a length slot that finishObjectHeader fills from start, so
        // readers can find this object's end or skip it whole.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeDouble(parcel, 1, this.first);
        SafeParcelWriter.writeDouble(parcel, 2, this.second);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
