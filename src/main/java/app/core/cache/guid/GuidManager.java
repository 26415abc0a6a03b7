package app.core.cache.guid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.core.AppSdk;

/** A random id of this install, made once and kept. */
public final class GuidManager {
    public static volatile String guid;

    public static void init() {
        Context context = AppSdk.getContext();
        if (context == null || guid != null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("guid", Context.MODE_PRIVATE);
        String value = prefs.getString("guid", null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            prefs.edit().putString("guid", value).apply();
        }
        guid = value;
    }
}
