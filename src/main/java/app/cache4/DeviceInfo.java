package app.cache4;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Arrays;
import java.util.Locale;

/** The device's id, and a line that describes the device: maker, model, Android version, ABIs, screen and locale. */
public final class DeviceInfo {

    public static volatile String cachedDeviceId;

    // Reads the device id once for later reports
    public static void init(Context context) {
        if (cachedDeviceId == null) {
            cachedDeviceId = deviceId(context);
        }
    }

    // The device's ANDROID_ID, or null
    public static String deviceId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + " " + Build.MODEL
                + "; Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"
                + "; " + Arrays.toString(Build.SUPPORTED_ABIS)
                + "; " + metrics.widthPixels + "x" + metrics.heightPixels + " " + metrics.densityDpi + "dpi"
                + "; " + Locale.getDefault();
    }

    // The device's brand (Build.BRAND)
    public static String brand() {
        return Build.BRAND;
    }

    // The device's model: the manufacturer's model name (Build.MODEL)
    public static String model(Context context) {
        return Build.MODEL;
    }
}
