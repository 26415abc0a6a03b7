package app.common.ui.main;

import android.content.Context;

import app.core.AppSdk;

// The "Me" tab's mark time (milliseconds; 0 when none was kept).
public final class CacheUtil {
    static final String PREFS = "mine", KEY_MARK_TIME = "mark_time";

    public static long readLong() {
        return AppSdk.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_MARK_TIME, 0L);
    }
}
