/*
 * Reads and writes int and long values in the "nox_pref" SharedPreferences file.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper
{
  public static void putInt(final Context context, final String key, final int value) {
    // apply updates memory at once and writes to disk asynchronously, so a following getInt
    // already sees the new value.
    getPrefs(context).edit().putInt(key, value).apply();
  }
  
  public static void putLong(final Context context, final String key, final long value) {
    getPrefs(context).edit().putLong(key, value).apply();
  }
  
  public static int getInt(final Context context, final String key, final int def) {
    return getPrefs(context).getInt(key, def);
  }
  
  public static long getLong(final Context context, final String key, final long def) {
    return getPrefs(context).getLong(key, def);
  }
  
  public static SharedPreferences getPrefs(final Context context) {
    // Mode 0 is Context.MODE_PRIVATE.
    return context.getSharedPreferences("nox_pref", 0);
  }
}
