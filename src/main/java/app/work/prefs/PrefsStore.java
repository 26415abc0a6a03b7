package app.work.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/** The device-info values the app keeps in its "work_prefs" preferences. */
public final class PrefsStore {
    public static final String NAME = "work_prefs";

    private PrefsStore() {
    }

    public static String get(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static int getInt(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, 0);
    }

    /** Stores the bundle's text and int values under their keys, in one write. */
    public static void save(Context context, Bundle values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            }
        }
        editor.apply();
    }
}
