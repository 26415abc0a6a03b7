/*
 * Writes single values to one private SharedPreferences file whose name is decoded once, when the
 * class loads. put picks the typed editor setter from the value's runtime class. EditorCompat then
 * saves the edit with a method looked up by reflection when one is found, and with commit
 * otherwise.
 */
package app.ui.module.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.tracker.support.util.StringDecoder;

public class PrefsHelper {

    public static final String PREFS_NAME;

    static {
        StringDecoder.decode("");
        // This is the only decoded result that is stored, and every put opens the file with this
        // name.
        PREFS_NAME = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * A null value matches no branch and throws NullPointerException at toString. Types with no
     * setter, such as Double, fall to the string branch, so 3.5d is stored as the string "3.5".
     */
    public static void put(final Context context, final String key, final Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if ((value instanceof Integer)) {
            editor.putInt(key, (Integer) value);
        } else if ((value instanceof Boolean)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ((value instanceof Float)) {
            editor.putFloat(key, (Float) value);
        } else if ((value instanceof Long)) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        // A new editor is created on each call, so each put saves exactly one key.
        EditorCompat.save(editor);
    }

    public static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is loaded. It is null if Editor has no public
         * no-argument method with the decoded name.
         */
        public static final Method EDITOR_METHOD = findEditorMethod();

        /**
         * 如果找到该方法则通过反射调用，否则使用{@link SharedPreferences.Editor#commit}
         */
        public static void save(final SharedPreferences.Editor editor) {
            // Any reflective failure is ignored and control falls through to commit, so the edit
            // is saved either way.
            try {
                if (EDITOR_METHOD != null) {
                    EDITOR_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ignored) {
            }
            editor.commit();
        }

        public static Method findEditorMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod(StringDecoder.decode(""));
            } catch (NoSuchMethodException unused) {
            }
            return null;
        }
    }


}
