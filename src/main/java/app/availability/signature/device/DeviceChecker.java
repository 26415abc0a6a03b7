package app.availability.signature.device;

import android.content.Context;

import com.google.android.gms.common.util.DeviceProperties;

/** Device traits that decide how Play services is repaired. */
public final class DeviceChecker {

    private DeviceChecker() {
    }

    /** True on a wearable without the Play Store, where Play services is updated from the settings. */
    public static boolean isSupported(Context context) {
        return DeviceProperties.isWearableWithoutPlayStore(context);
    }
}
