package app.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * The sync schedule the server sends back (next interval, daily count), kept in the sync's preferences
 * for the tasks that read it.
 */
public final class JobScheduler2 {
    public static final JobScheduler2 INSTANCE = new JobScheduler2();

    public final long getLong(Context context, String key, long defaultValue) {
        return PrefsHelper.get(context, key, defaultValue);
    }

    public final int getJobId(Context context, String key) {
        return PrefsHelper.prefs(context).getInt(key, 0);
    }

    /** Keeps the bundle's long and int values under their keys. */
    public static void schedule(Context context, Bundle bundle) {
        SharedPreferences.Editor editor = PrefsHelper.prefs(context).edit();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            }
        }
        editor.apply();
    }
}
