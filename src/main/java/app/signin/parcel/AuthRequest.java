package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable holder of an entry, two flags, a request code and two optional int arrays.
 */
public class AuthRequest extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<AuthRequest> CREATOR = new AuthRequestCreator();

    public final RootTelemetryConfiguration entry;
    public final boolean forced;
    public final boolean offline;
    @Nullable
    public final int[] firstIds;
    public final int requestCode;
    @Nullable
    public final int[] secondIds;

    /**
     * Arguments are stored as given, without copying. The parameter named uids goes to firstIds
     * and the one named firstIds goes to secondIds.
     */
    public AuthRequest(@NonNull RootTelemetryConfiguration cacheEntry, boolean forced, boolean offline, @Nullable int[] uids, int requestCode, @Nullable int[] firstIds) {
        this.entry = cacheEntry;
        this.forced = forced;
        this.offline = offline;
        this.firstIds = uids;
        this.requestCode = requestCode;
        this.secondIds = firstIds;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Each value is tagged with a field id from 1 to 6. Changing an id or its type changes the
        // parcel layout that the creator has to read.
        int chain = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, entry, flags, false);
        SafeParcelWriter.writeBoolean(dest, 2, isForced());
        SafeParcelWriter.writeBoolean(dest, 3, isOffline());
        SafeParcelWriter.writeIntArray(dest, 4, firstIds(), false);
        SafeParcelWriter.writeInt(dest, 5, requestCode());
        SafeParcelWriter.writeIntArray(dest, 6, secondIds(), false);
        // This closes the header opened above so the object's total length is recorded. Every
        // write in between must stay between the two calls.
        SafeParcelWriter.finishObjectHeader(dest, chain);
    }

    /**
     * @return The request code
     */
    public int requestCode() {
        return requestCode;
    }

    /**
     * @return The entry this request holds
     */
    @NonNull
    public final RootTelemetryConfiguration entry() {
        return entry;
    }

    /**
     * @return The second int array, may be null
     */
    @Nullable
    public int[] secondIds() {
        return secondIds;
    }

    /**
     * @return The forced flag for this request
     */
    public boolean isForced() {
        return forced;
    }

    /**
     * @return The first int array, may be null
     */
    @Nullable
    public int[] firstIds() {
        return firstIds;
    }

    /**
     * @return The offline flag for this request
     */
    public boolean isOffline() {
        return offline;
    }
}
