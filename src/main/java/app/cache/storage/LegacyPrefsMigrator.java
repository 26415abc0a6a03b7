package app.cache.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import app.core.AppSdk;

/** Moves the values an older version kept in SharedPreferences into the file store, once. */
public final class LegacyPrefsMigrator {
    public static final String LEGACY_PREFS = "cache_manager";

    public void migrate() {
        Context context = AppSdk.getContext();
        if (context == null) {
            return;
        }
        SharedPreferences legacy = context.getSharedPreferences(LEGACY_PREFS, Context.MODE_PRIVATE);
        Map<String, ?> all = legacy.getAll();
        if (all.isEmpty()) {
            return;
        }
        for (Map.Entry<String, ?> e : all.entrySet()) {
            if (!CacheManager.containsKey(e.getKey()) && e.getValue() != null) {
                CacheManager.putString(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        legacy.edit().clear().apply();
    }
}
