package app.event.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppSdk;
import app.cache3.CachedSharedPreferences;
import app.tracker.support.util.StringDecoder;

/**
 * Utility class for managing SharedPreferences storage
 * 
 * Provides typed accessors for reading/writing preferences with defaults.
 * 
 * Usage:
 * PrefsStore.putBoolean("key", true);
 * boolean value = PrefsStore.getBoolean("key", false);
 **/
public class PrefsStore {

    public static final String PREFS_NAME = SystemInfo.getName() + StringDecoder.decode("");

    /**
     * Gets the base preferences
     * 
     * @return SharedPreferences instance
     */
    public static SharedPreferences prefs() {
        Context context = AppSdk.getContext();
        String decodedName = StringDecoder.decode("");
        return CachedSharedPreferences.getInstance(context, decodedName);
    }

    /**
     * Gets an editor for the base preferences
     * 
     * @return SharedPreferences.Editor instance
     */
    public static SharedPreferences.Editor edit() {
        Context context = AppSdk.getContext();
        String decodedName = StringDecoder.decode("");
        SharedPreferences prefs = CachedSharedPreferences.getInstance(context, decodedName);
        return prefs.edit();
    }

    /**
     * Gets the preferences named PREFS_NAME
     * 
     * @return SharedPreferences instance
     */
    public static SharedPreferences cachedPrefs() {
        Context context = AppSdk.getContext();
        return CachedSharedPreferences.getInstance(context, PREFS_NAME);
    }

    /**
     * Gets an editor for the preferences named PREFS_NAME
     * 
     * @return SharedPreferences.Editor instance
     */
    public static SharedPreferences.Editor editPrefs() {
        Context context = AppSdk.getContext();
        SharedPreferences prefs = CachedSharedPreferences.getInstance(context, PREFS_NAME);
        return prefs.edit();
    }

    /**
     * Retrieves a boolean value from preferences
     * 
     * @param key Preference key
     * @param defaultValue Default value if key not found
     * @return Preference value or default
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Retrieves an integer value from the PREFS_NAME preferences
     * 
     * @param key Preference key
     * @param defaultValue Default value if key not found
     * @return Preference value or default
     */
    public static int getInt(String key, int defaultValue) {
        SharedPreferences prefs = cachedPrefs();
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Retrieves a long value from preferences
     * 
     * @param key Preference key
     * @param defaultValue Default value if key not found
     * @return Preference value or default
     */
    public static long getLong(String key, long defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs.getLong(key, defaultValue);
    }

    /**
     * Stores a boolean value in preferences and applies it
     * 
     * @param key Preference key
     * @param value Value to store
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Stores an integer value in the PREFS_NAME preferences and applies it
     * 
     * @param key Preference key
     * @param value Value to store
     */
    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = editPrefs();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Adds an integer to an existing editor (batch writes)
     * 
     * @param key Preference key
     * @param value Value to store
     * @param editor Editor to use
     */
    public static void putIntTo(String key, int value, SharedPreferences.Editor editor) {
        editor.putInt(key, value);
    }

    /**
     * Stores a long value in preferences and applies it
     * 
     * @param key Preference key
     * @param value Value to store
     */
    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Retrieves a long value from the PREFS_NAME preferences
     * 
     * @param key Preference key
     * @param defaultValue Default value if key not found
     * @return Preference value or default
     */
    public static long getCachedLong(String key, long defaultValue) {
        SharedPreferences prefs = cachedPrefs();
        return prefs.getLong(key, defaultValue);
    }

    /**
     * Retrieves a boolean value from the PREFS_NAME preferences
     * 
     * @param key Preference key
     * @param defaultValue Default value if key not found
     * @return Preference value or default
     */
    public static boolean getCachedBoolean(String key, boolean defaultValue) {
        SharedPreferences prefs = cachedPrefs();
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Stores a long value in the PREFS_NAME preferences and applies it
     * 
     * @param key Preference key
     * @param value Value to store
     */
    public static void setCachedLong(String key, long value) {
        SharedPreferences.Editor editor = editPrefs();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Stores a boolean value in the PREFS_NAME preferences and applies it
     * 
     * @param key Preference key
     * @param value Value to store
     */
    public static void setCachedBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = editPrefs();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
