package app.cache4;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceInfo {

    // The device's ANDROID_ID, or null
    public static String deviceId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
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
