/*
 * Records cache keys as presence markers in a private SharedPreferences file. Each Key flattens
 * name, path and version into one string, which is stored as both the preference key and its
 * value. put skips strings already present, isMissing looks the string up, and remove deletes it.
 * Writes use apply, so they reach disk asynchronously. One shared instance is created lazily with
 * double-checked locking.
 */
package app.cache.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.tracker.support.util.StringDecoder;

final public class CacheKeyStore {
    final public SharedPreferences prefs;

    public CacheKeyStore(Context context) {
        prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    static public Key createKey(String key, String path, int version) {
        return new Key(key, path, version);
    }

    static public Key createKey(CacheRecord record) {
        return new Key(record);
    }

    public static CacheKeyStore instance;

    /**
     * Only the first caller's context builds the instance; contexts passed on later calls are
     * ignored.
     */
    static public CacheKeyStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheKeyStore.class) {
                if (instance == null) {
                    instance = new CacheKeyStore(context);
                }
            }
        }
        return instance;
    }

    static public class Key {
        public String name, path;
        public int version;

        public Key(String name, String path, int version) {
            this.name = name;
            this.path = path;
            this.version = version;
        }

        public Key(CacheRecord record) {
            this.name = record.key;
            this.path = CacheStore.pathOf(record);
            this.version = record.versionCode;
        }

        public static String keyOf(Key key) {
            return key.toKeyString();
        }

        public final String toKeyString() {
            // The version is part of the string, so the same name and path with versions 3 and 4
            // make two separate entries.
            return this.name + StringDecoder.decode("") + this.path + StringDecoder.decode("") + this.version;
        }
    }

    public synchronized boolean isMissing(Key key) {
        // A null key counts as present, so callers never try to store it.
        if (key == null) return false;
        String k = Key.keyOf(key);
        return !contains(k);
    }

    public synchronized void put(Key key) {
        String k = Key.keyOf(key);
        if (contains(k)) {
            return;
        }
        prefs.edit().putString(k, k).apply();
    }

    public boolean contains(String k) {
        return prefs.contains(k);
    }

    public synchronized void remove(Key key) {
        prefs.edit().remove(Key.keyOf(key)).apply();
    }
}
