package app.config2;

import android.content.Context;

/**
 * The app's download settings (MediaStoreManager.getDownloadInfo): the activity a finished download opens, and the
 * limits the download thread reads: failures before a download fails, in-place retries, timeouts, threads.
 */
public class DownloadConfig extends DownloadInfo {
    public static final int MAX_FAILURES = 5;
    public static final int MAX_RETRIES = 3;
    public static final int THREADS = 1;

    public Class<?> activityClass;

    /** How many failed attempts a download may have before it stops retrying. */
    public static int getBackoffSeconds(Context context) {
        return MAX_FAILURES;
    }

    public static int getMaxRetries(Context context) {
        return MAX_RETRIES;
    }

    public static int getConnectTimeout(Context context) {
        return AppConfig.connectTimeout(context);
    }

    public static int getReadTimeout(Context context) {
        return AppConfig.readTimeout(context);
    }

    public static int getThreadCount(Context context) {
        DownloadConfig config = MediaStoreManager.getInstance(context).getDownloadInfo();
        return config != null && config.threadCount > 0 ? config.threadCount : THREADS;
    }
}
