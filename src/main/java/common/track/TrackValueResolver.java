package common.track;

import android.content.Context;

import app.cache4.DeviceInfo;

/** Values the event tracker adds to each event; the device id is read once at init. */
public final class TrackValueResolver {
    public static volatile String deviceId;

    public static void init(Context context) {
        deviceId = DeviceInfo.deviceId(context);
    }
}
