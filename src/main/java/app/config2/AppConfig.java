package app.config2;

import android.content.Context;

/** The download manager's broadcast actions (per package) and its HTTP timeouts. */
public final class AppConfig {
    public static final int CONNECT_TIMEOUT_MILLIS = 20_000;
    public static final int READ_TIMEOUT_MILLIS = 20_000;

    public static String getAction(String packageName) {
        return packageName + ".download.REFRESH";
    }

    public static String getCancelAction(String packageName) {
        return packageName + ".download.CANCEL";
    }

    public static String getOpenAction(String packageName) {
        return packageName + ".download.OPEN";
    }

    public static String getDeleteAction(String packageName) {
        return packageName + ".download.DELETE";
    }

    public static String getUpdateAction(String packageName) {
        return packageName + ".download.SEEN";
    }

    public static int connectTimeout(Context context) {
        return CONNECT_TIMEOUT_MILLIS;
    }

    public static int readTimeout(Context context) {
        return READ_TIMEOUT_MILLIS;
    }
}
