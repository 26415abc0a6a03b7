/*
 * Wraps an IBinder in a Parcelable so it can travel inside a Bundle as a parcelable value, written
 * and read back as a strong binder.
 */
package app.cache.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderHolder implements Parcelable {
    public final IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }

    public BinderHolder(Parcel parcel) {
        this.binder = parcel.readStrongBinder();
    }

    /**
     * Parcelable needs this to rebuild instances; createFromParcel reads the binder in the same
     * order writeToParcel wrote it.
     */
    public static final Parcelable.Creator<BinderHolder> CREATOR = new Parcelable.Creator<BinderHolder>() {
        @Override
        public BinderHolder createFromParcel(Parcel source) {
            return new BinderHolder(source);
        }
        @Override
        public BinderHolder[] newArray(int size) {
            return new BinderHolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(this.binder);
    }
}
