/*
 * Immutable record of a version, type, flags, a start and end time, package and account names, a
 * priority and an agreement id, serialised in the safe-parcel format. Instances come from one of
 * two constructors and are written out field by field in writeToParcel, while CREATOR handles the
 * reverse direction.
 */
package app.core.platform.services.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ConnectionData extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ConnectionData> CREATOR = new ConnectionDataCreator();

    public final int versionCode;
    public final int type;
    public final int flags;
    public final long startTime;
    public final long endTime;

    @Nullable
    public final String packageName;

    @Nullable
    public final String accountName;
    public final int priority;
    public final int agreementId;

    @Deprecated
    public ConnectionData(int versionCode,
                          int type,
                          int flags,
                          long startTime,
                          long endTime,
                          @Nullable String packageName,
                          @Nullable String accountName,
                          int priority) {
        // The older signature has no agreement id, so it delegates to the full constructor with -1
        // in that slot.
        this(versionCode, type, flags, startTime, endTime, packageName, accountName, priority, -1);
    }

    public ConnectionData(int versionCode,
                          int type,
                          int flags,
                          long startTime,
                          long endTime,
                          @Nullable String packageName,
                          @Nullable String accountName,
                          int priority,
                          int agreementId) {
        this.versionCode = versionCode;
        this.type = type;
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.packageName = packageName;
        this.accountName = accountName;
        this.priority = priority;
        this.agreementId = agreementId;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flag) {
        // beginObjectHeader returns the header position so that finishObjectHeader can go back and
        // record the object's total length once every field has been written.
        int size = SafeParcelWriter.beginObjectHeader(out);
        // Each field is tagged with an id from 1 to 9. Readers match fields by id rather than by
        // position, so an id must never change once data has been written with it.
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeInt(out, 2, type);
        SafeParcelWriter.writeInt(out, 3, flags);
        SafeParcelWriter.writeLong(out, 4, startTime);
        SafeParcelWriter.writeLong(out, 5, endTime);
        // With writeNull set to false, a null name is skipped entirely instead of being written,
        // so readers find the field absent and keep their own default.
        SafeParcelWriter.writeString(out, 6, packageName, false);
        SafeParcelWriter.writeString(out, 7, accountName,
                false);
        SafeParcelWriter.writeInt(out, 8, priority);
        SafeParcelWriter.writeInt(out, 9, agreementId);
        SafeParcelWriter.finishObjectHeader(out, size);
    }
}
