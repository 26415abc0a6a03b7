package app.Api.StatusExceptionConverter.ActivityRouter.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Two optional strings sent as safe-parcel fields 2 and 3, the ids its creator (ActivityRouter)
 * reads.
 */
public final class ModelStage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ModelStage> CREATOR = new ActivityRouter();

    @Nullable public final String first;
    @Nullable public final String second;

    public ModelStage(@Nullable String first, @Nullable String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, first, false);
        SafeParcelWriter.writeString(dest, 3, second, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
