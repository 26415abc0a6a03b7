package app.cache4;

import android.app.Application;
import android.provider.Settings;

import app.cache.lifecycle.ActivityTracker;
import app.core.AppSdk;

/** The app's state (SDK ready, a page in front) and the developer settings of the device it runs on. */
public final class AppStateChecker {
    private AppStateChecker() {
    }

    public static boolean isReady() {
        return AppSdk.isReady();
    }

    public static boolean isForeground() {
        return ActivityTracker.isResumed();
    }

    public static boolean isDevModeEnabled() {
        return globalInt(Settings.Global.DEVELOPMENT_SETTINGS_ENABLED) > 0;
    }

    public static boolean isWifiDebugEnabled() {
        return globalInt("adb_wifi_enabled") > 0;
    }

    private static int globalInt(String name) {
        Application app = currentApplication();
        return app == null ? 0 : Settings.Global.getInt(app.getContentResolver(), name, 0);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
