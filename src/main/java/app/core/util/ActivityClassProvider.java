package app.core.util;

import android.app.Activity;

/** The screen that asks the system for the permissions of a request. */
public final class ActivityClassProvider {
    public static Class<? extends Activity> getActivityClass() {
        return PermissionRequestActivity.class;
    }
}
