package app.work.prefs;

import android.content.Context;

/** The device-info values the app keeps in its "work_prefs" preferences. */
public final class PrefsStore {
    public static final String NAME = "work_prefs";

    private PrefsStore() {
    }

    public static String get(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
