package app.crashhandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

/** The crash handler's preferences: its checks, its counters and the clock readings its reports carry. */
public class SharedPrefs {

    public static final long DAY = 24 * 3600 * 1000L;

    private static final String NAME = "crash_handler";
    private static final String LAST_CHECK = "last_check";
    private static final String LAST_CRASH = "last_crash";
    private static final String BUILD = "build";
    private static final String LAUNCHES = "launches";
    private static final String EXPIRY = "expiry";

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Whether the daily check is due: a day since the last one, or another build of the app. */
    public static boolean isCheckNeeded(Context context, String platform, int versionCode) {
        SharedPreferences prefs = prefs(context);
        String build = platform + "/" + versionCode;
        boolean changed = !build.equals(prefs.getString(BUILD, null));
        if (changed) {
            prefs.edit().putString(BUILD, build).commit();
        }
        return changed || System.currentTimeMillis() - prefs.getLong(LAST_CHECK, 0) >= DAY;
    }

    public static void setLastCheck(Context context, long time) {
        prefs(context).edit().putLong(LAST_CHECK, time).commit();
    }

    /** Whether an exception that the app goes on after is reported: only on a day that passed the check. */
    public static boolean needsReport(Context context) {
        return System.currentTimeMillis() - prefs(context).getLong(LAST_CHECK, 0) < DAY;
    }

    public static void setLastCrash(Context context, long time) {
        prefs(context).edit().putLong(LAST_CRASH, time).commit();
    }

    /** Counts this launch and returns the number of launches so far. */
    public static int countLaunch(Context context) {
        int launches = getInt(context, LAUNCHES, 0) + 1;
        putInt(context, LAUNCHES, launches);
        return launches;
    }

    /** The time before which kept crash files are deleted; 0 keeps them. */
    public static long getExpiry(Context context) {
        return getLong(context, EXPIRY, 0);
    }

    /** When the device booted, in milliseconds. */
    public static long getBootTime(Context context) {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /** Seconds since the device booted. */
    public static long getUptime(Context context) {
        return SystemClock.elapsedRealtime() / 1000L;
    }

    public static String getPrefString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static long getPrefLong(Context context, String key, long def) {
        return getLong(context, key, def);
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }
}
