package app.cache.ipc2;

import android.content.Context;

import app.cache4.DeviceInfo;
import app.core.AppSdk;

// The channel and device id that the device JSON reports.
public final class LegacyPrefsConstants {
    public static String getChannel(Context context) {
        return AppSdk.getChannelId();
    }

    public static String getDeviceId(Context context) {
        return DeviceInfo.deviceId(context);
    }
}
