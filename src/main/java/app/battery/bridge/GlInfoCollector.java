package app.battery.bridge;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

/** The device's OpenGL ES version (from the activity manager), read once for the device-info records. */
public final class GlInfoCollector {
    private static volatile String glEsVersion;

    private GlInfoCollector() {
    }

    public static void init(Context context) {
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        ConfigurationInfo info = manager == null ? null : manager.getDeviceConfigurationInfo();
        glEsVersion = info == null ? null : info.getGlEsVersion();
    }

    /** "major.minor", or null before init or when unknown. */
    public static String getGlEsVersion() {
        return glEsVersion;
    }
}
