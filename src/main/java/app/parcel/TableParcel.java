/*
 * Wraps an ActivityRouter so it can travel in a Parcel. Writing and reading delegate to the nested
 * parcelable, and isEnabled forwards its three arguments to the wrapped router.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.refresh.ActivityRouter;

public class TableParcel implements Parcelable {
    public ActivityRouter settings;

    public static TableParcel wrap(ActivityRouter settings) {
        TableParcel p = new TableParcel(settings);
        return p;
    }

    public TableParcel(ActivityRouter settings) {
        this.settings = settings;
    }

    public TableParcel(Parcel in) {
        // ActivityRouter's class loader is passed so the nested parcelable can be resolved when
        // the parcel is unmarshalled.
        settings = in.readParcelable(ActivityRouter.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(settings, flags);
    }

    /**
     * The Parcelable contract requires this static CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<TableParcel> CREATOR = new Creator<TableParcel>() {
        @Override
        public TableParcel createFromParcel(Parcel in) {
            return new TableParcel(in);
        }

        @Override
        public TableParcel[] newArray(int size) {
            return new TableParcel[size];
        }
    };

    public boolean isEnabled(long versionCode, int course, int module) {
        // This throws NullPointerException when the wrapped router is null.
        return settings.isEnabled(versionCode, course, module);
    }
}
