package app.core.cache.device;

import android.content.Context;
import android.os.Build;

/** Reads the device's brand, model and Android level into DeviceState. */
public final class DeviceProfile {
    public final Context context;

    public DeviceProfile(Context context) {
        this.context = context;
    }

    public void prepare() {
        DeviceState.brand = Build.BRAND;
        DeviceState.model = Build.MODEL;
        DeviceState.sdk = Build.VERSION.SDK_INT;
        DeviceState.ready = true;
    }
}
