package app.work.prefs;

import android.content.Context;
import android.os.Bundle;

import app.cache.ipc2.PrefsHelper;

/** The device-info values the app keeps in its "work_prefs" preferences. */
public final class PrefsStore {
    public static final String NAME = "work_prefs";

    private PrefsStore() {
    }

    public static String get(Context context, String key) {
        return PrefsHelper.getString(context, NAME, key, null);
    }

    public static int getInt(Context context, String key) {
        return PrefsHelper.getInt(context, NAME, key, 0);
    }

    /** Stores the bundle's values under their keys, in one write. */
    public static void save(Context context, Bundle values) {
        PrefsHelper.putBundle(context, NAME, values);
    }
}
