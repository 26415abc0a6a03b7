package app.refresh;

import android.os.Parcel;

/**
 * The threshold refresh settings: refresh from a least version code on, for the check types of a bit mask
 * (bit n for type n), in any module. By default every version and type.
 */
public class RefresherImpl implements ActivityRouter {
    public final long minVersionCode;
    public final int typeMask;

    public RefresherImpl() {
        this(0L, -1);
    }

    public RefresherImpl(long minVersionCode, int typeMask) {
        this.minVersionCode = minVersionCode;
        this.typeMask = typeMask;
    }

    public RefresherImpl(Parcel in) {
        this(in.readLong(), in.readInt());
    }

    @Override
    public boolean isEnabled(long versionCode, int course, int module) {
        return versionCode >= minVersionCode && course >= 0 && course < 32 && (typeMask & (1 << course)) != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(minVersionCode);
        dest.writeInt(typeMask);
    }

    public static final Creator<RefresherImpl> CREATOR = new Creator<RefresherImpl>() {
        @Override
        public RefresherImpl createFromParcel(Parcel in) {
            return new RefresherImpl(in);
        }

        @Override
        public RefresherImpl[] newArray(int size) {
            return new RefresherImpl[size];
        }
    };
}
