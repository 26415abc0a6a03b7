/*
 * Wraps one private SharedPreferences file named by PREF_FILE with type-dispatching helpers. put
 * picks the editor method from the value's runtime type and stores toString() for any other type.
 * get picks the reader from the default's type, so the default must match how the key was written.
 * Writes finish through EditorCompat, which calls apply found by reflection when it exists and
 * commit otherwise.
 */
package app.search.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.tracker.support.util.StringDecoder;

public class PreferenceUtils {

    public final static String PREF_FILE;

    static {
        StringDecoder.decode("");
        PREF_FILE = StringDecoder.decode("");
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
     * A null object falls through to the last branch and throws NullPointerException from
     * toString().
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A Double of 1.5, for example, is saved as the String "1.5", so reading it back needs
            // a String default rather than a Float one.
            editor.putString(key, object.toString());
        }
        EditorCompat.apply(editor);
    }

    // The name the home tab uses for put.
    public static void record(Context context, String key, Object object) {
        put(context, key, object);
    }

    /**
     * Returns null when the default is null or of an unlisted type. If the key holds a different
     * type than the default, SharedPreferences throws ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * Looks up the editor's apply method only once, when this class is initialised.
     */
    public static class EditorCompat {

        public static final Method APPLY_METHOD = findApplyMethod();

        /**
         * Returns null when the method is missing, which makes apply fall back to commit.
         */
        public static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod(StringDecoder.decode(""));
            } catch (NoSuchMethodException unused) {
            }
            return null;
        }

        /**
         * Any reflection failure also falls back to commit, which writes synchronously. A
         * successful invoke returns early so the edit is not written a second time.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException unused) {
            } catch (IllegalAccessException iae){
            } catch (InvocationTargetException unused) {
            }
            editor.commit();
        }
    }

}
