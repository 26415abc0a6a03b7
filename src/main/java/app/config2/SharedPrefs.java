/*
 * Static helpers that read and write string values in one private preferences file, always opened
 * through the application context.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;

import app.tracker.support.util.StringDecoder;

public class SharedPrefs {

    public static void putString(Context ctx, String name, String value) {
        SharedPreferences.Editor editor = SharedPrefs.getPrefs(ctx).edit();
        editor.putString(name, value);
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // caller gets no success result.
        editor.apply();
    }

    public static String getString(Context ctx, String name, String def) {
        SharedPreferences prefs = SharedPrefs.getPrefs(ctx);
        return prefs.getString(name, def);
    }

    public static SharedPreferences getPrefs(Context ctx) {
        // Using the application context makes the same preferences file come back whichever
        // Context the caller passes.
        Context app = ctx.getApplicationContext();
        return app.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }
}
