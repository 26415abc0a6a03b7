package app.refresh;

import android.os.Parcelable;

/** The refresh settings that TableParcel carries in a Message Bundle. */
public interface ActivityRouter extends Parcelable {
    boolean isEnabled(long versionCode, int course, int module);
}
