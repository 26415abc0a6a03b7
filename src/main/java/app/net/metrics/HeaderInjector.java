package app.net.metrics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import okhttp3.Request;

/**
 * Adds the headers every request of the app carries: a User-Agent naming the app, its version and the device.
 */
public final class HeaderInjector {

    public static void inject(Context context, Request.Builder builder) {
        String app = "app";
        String version = "0";
        if (context != null) {
            app = context.getPackageName();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(app, 0);
                if (info.versionName != null) {
                    version = info.versionName;
                }
            } catch (Exception ignored) {
            }
        }
        builder.header("User-Agent", app + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")");
    }
}
