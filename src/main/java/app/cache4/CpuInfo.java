package app.cache4;

import android.os.Build;

/** The device's CPU: its hardware name and its number of cores. */
public final class CpuInfo {
    private CpuInfo() {
    }

    public static String hardwareName() {
        return Build.HARDWARE;
    }

    public static int cores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
