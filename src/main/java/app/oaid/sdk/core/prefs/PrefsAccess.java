/*
 * Thin wrapper over SharedPreferences opened in MODE_PRIVATE by filename, with a single-key read
 * and a batch write.
 */
package app.oaid.sdk.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PrefsAccess {

    public static String getString(Context context, String filename, String key, String defaultValue) {
        SharedPreferences sp =
            context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    public static void putStrings(Context context, String filename, Map<String, String> values) {
        SharedPreferences sp =
            context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            for (String key : values.keySet()) {
                String value = values.get(key);
                editor.putString(key, value);
            }
            // commit writes synchronously, so every key in the map is stored in one edit before
            // this method returns.
            editor.commit();
        }
    }
}
