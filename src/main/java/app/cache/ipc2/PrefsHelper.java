/*
 * Thin static wrappers over a named private SharedPreferences file, opened from the application
 * context when one exists. Each single-value put opens its own editor, writes one key and uses
 * apply. putBundle and putAllStrings write many keys through one editor and finish with commit.
 * Getters pass the caller's default straight through, except getStringSet, which uses null.
 * KeyValueStore uses getPrefs as its local fallback.
 */
package app.cache.ipc2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class PrefsHelper {

    /**
     * A null application context falls back to the given context. MODE_PRIVATE keeps the file
     * limited to this app.
     */
    public static final SharedPreferences getPrefs(Context context, String prefsName) {
        Context appContext = context.getApplicationContext();
        return (appContext != null ? appContext : context).getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void clear(Context context, String prefsName) {
        Editor editor = getPrefs(context, prefsName).edit();
        editor.clear();
        // apply updates the in-memory copy at once and writes to disk in the background, so later
        // reads see the change even before it reaches disk.
        editor.apply();
    }

    public static void remove(Context context, String prefsName, String key) {
        Editor editor = getPrefs(context, prefsName).edit();
        editor.remove(key);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String prefsName, String key, boolean defaultValue) {
        return getPrefs(context, prefsName).getBoolean(key, defaultValue);
    }

    public static float getFloat(Context context, String prefsName, String key, float defaultValue) {
        return getPrefs(context, prefsName).getFloat(key, defaultValue);
    }

    public static int getInt(Context context, String prefsName, String key, int defaultValue) {
        return getPrefs(context, prefsName).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String prefsName, String key, long defaultValue) {
        return getPrefs(context, prefsName).getLong(key, defaultValue);
    }

    public static Set<String> getStringSet(Context context, String prefsName, String key) {
        // Returns null, not an empty set, when the key is absent.
        return getPrefs(context, prefsName).getStringSet(key, null);
    }

    public static String getString(Context context, String prefsName, String key, String defaultValue) {
        return getPrefs(context, prefsName).getString(key, defaultValue);
    }

    public static boolean contains(Context context, String prefsName, String key) {
        return getPrefs(context, prefsName).contains(key);
    }

    public static Map<String, ?> getAll(Context context, String prefsName) {
        return getPrefs(context, prefsName).getAll();
    }

    public static void putBoolean(Context context, String prefsName, String key, boolean value) {
        Editor editor = getPrefs(context, prefsName).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putFloat(Context context, String prefsName, String key, float value) {
        Editor editor = getPrefs(context, prefsName).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putInt(Context context, String prefsName, String key, int value) {
        Editor editor = getPrefs(context, prefsName).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(Context context, String prefsName, String key, long value) {
        Editor editor = getPrefs(context, prefsName).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putStringSet(Context context, String prefsName, String key, Set<String> value) {
        Editor editor = getPrefs(context, prefsName).edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    public static void putString(Context context, String prefsName, String key, String value) {
        Editor editor = getPrefs(context, prefsName).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Only Integer, String, Long, Float and Boolean values are copied; keys holding any other
     * type, or null, are skipped. Example: a bundle with a=1 and b=2.0d writes a as an int and
     * drops b, because Double matches no branch.
     */
    public static void putBundle(Context context, String prefsName, Bundle bundle) {
        Editor editor = getPrefs(context, prefsName).edit();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        }
        // commit blocks until the whole batch is written; its boolean result is not used here.
        editor.commit();
    }

    /**
     * Each key and value is cast to String, so a non-String entry throws ClassCastException before
     * commit, and nothing from the batch is written. A null value is passed through to putString.
     */
    public static void putAllStrings(Context context, String prefsName, Map entries) {
        Editor editor = getPrefs(context, prefsName).edit();
        for (Object key : entries.keySet()) {
            editor.putString((String) key, (String) entries.get(key));
        }
        editor.commit();
    }
}
