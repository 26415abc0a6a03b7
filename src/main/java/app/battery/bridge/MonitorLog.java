package app.battery.bridge;

import android.util.Log;

/** Logs the errors a device-info collector meets and goes on. */
public final class MonitorLog {
    private static final String TAG = "MonitorLog";

    private MonitorLog() {
    }

    public static void log(Throwable error) {
        Log.w(TAG, error);
    }
}
