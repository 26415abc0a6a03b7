package app.cache.config.sync;

import android.content.Context;

import app.download.PrefsHelper;

/** When the config sync last stored a server answer. */
public final class SyncHistory {
    public static final String KEY = "last_sync";

    public static void recordRun(Context context, long time) {
        PrefsHelper.put(context, KEY, time);
    }

    public static long lastRun(Context context) {
        return PrefsHelper.get(context, KEY, 0L);
    }
}
