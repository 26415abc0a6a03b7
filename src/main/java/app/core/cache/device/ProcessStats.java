package app.core.cache.device;

import android.content.Context;
import android.os.SystemClock;

/** When the SDK started in this process. */
public final class ProcessStats {
    public static volatile long startElapsed;

    public static void init(Context context) {
        if (startElapsed == 0L) {
            startElapsed = SystemClock.elapsedRealtime();
        }
    }
}
