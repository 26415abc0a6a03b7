package app.cache4;

import android.app.Application;
import android.provider.Settings;

/** Developer settings of the device the app runs on, read from Settings.Global. */
public final class AppStateChecker {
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
