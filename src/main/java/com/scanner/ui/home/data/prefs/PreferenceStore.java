package com.scanner.ui.home.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

// Small string settings of the home screens.
public final class PreferenceStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("home_prefs", Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
