package app.download;

import android.content.Context;
import android.content.SharedPreferences;

/** The config sync's own preferences: when each task last ran and the schedule the server gave. */
public final class PrefsHelper {
    public static final PrefsHelper INSTANCE = new PrefsHelper();

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cloud_sync", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long get(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public final long getPref(Context context, String key, long defaultValue) {
        return get(context, key, defaultValue);
    }
}
