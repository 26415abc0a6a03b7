package app.cache.net;

import android.content.Context;

/** The collector the device-info providers (app.device.hardware) write for: it holds the app context. */
public class DeviceInfoCollector {
    public final Context context;

    public DeviceInfoCollector(Context context) {
        this.context = context;
    }
}
