package app.cache4;

import android.content.Context;
import android.provider.Settings;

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
}
