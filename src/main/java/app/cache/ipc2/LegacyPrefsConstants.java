package app.cache.ipc2;

import android.content.Context;

import app.cache4.DeviceInfo;
import app.core.AppSdk;

/** The install's channel and the device id, as the device JSON reports them. */
public final class LegacyPrefsConstants {
    public static String getChannel(Context context) {
        return AppSdk.getChannelId();
    }

    public static String getDeviceId(Context context) {
        return DeviceInfo.deviceId(context);
    }
}
