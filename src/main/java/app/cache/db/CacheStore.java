package app.cache.db;

import android.content.Context;

/**
 * The account's cached server values, one JSON text in the app's "account_cache" preferences; a cleared account
 * puts an empty one.
 */
public final class CacheStore {

    private CacheStore() {
    }

    public static void put(Context context, String json) {
        context.getSharedPreferences("account_cache", Context.MODE_PRIVATE).edit().putString("values", json).apply();
    }
}
