package app.crashhandler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.crash.config.CrashConfig;

/** Keeps the crash files in order: after each report, or later when the handler postpones it. */
public class CrashMonitor {

    public final Context context;
    public final CrashConfig config;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            check();
        }
    };

    public CrashMonitor(Context context, CrashConfig config) {
        this.context = context;
        this.config = config;
    }

    /** Runs the check after {@code delayMillis}, in place of any check already waiting. */
    public void postpone(long delayMillis) {
        handler.removeCallbacks(checkTask);
        handler.postDelayed(checkTask, delayMillis);
    }

    /** Deletes the expired crash files and the report archives that are old. */
    public void check() {
        handler.removeCallbacks(checkTask);
        CacheDirs.cleanExpired(context);
        CacheDirs.cleanOld(context);
    }
}
