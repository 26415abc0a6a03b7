package recovery;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.bugly.crashreport.CrashReport;

/** The crashes that are not the app's to report, and the restart state kept across a crash. */
public final class CrashManager {

    /** Hands a crash that the filter picked out to Bugly, as a caught exception. */
    public static void reportCrash(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    public static final class SharedPrefs {

        private static final String NAME = "crash_recovery";
        private static final String RESTART_PENDING = "restart_pending";

        public static void setRestartPending(Context context, boolean pending) {
            prefs(context).edit().putBoolean(RESTART_PENDING, pending).commit();
        }

        public static boolean isRestartPending(Context context) {
            return prefs(context).getBoolean(RESTART_PENDING, false);
        }

        public static void clearState(Context context) {
            prefs(context).edit().clear().commit();
        }

        private static SharedPreferences prefs(Context context) {
            return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }
}
