/*
 * Holds the cache key for a stored channel id, decoded once in the static initializer;
 * getCachedChannel reads CacheStore with that key.
 */
package app.auth.crypto;

import android.content.Context;

import app.cache.store.CacheStore;
import app.tracker.support.util.StringDecoder;

public class StringKeys {

    public static final String CACHE_KEY;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        CACHE_KEY = StringDecoder.decode("");
    }

    public static String getCachedChannel(Context context) {
        return CacheStore.getString(context, CACHE_KEY);
    }
}
