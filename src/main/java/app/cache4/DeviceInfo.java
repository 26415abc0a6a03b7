package app.cache4;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Arrays;
import java.util.Locale;

/** A line that describes the device: maker, model, Android version, ABIs, screen and locale. */
public final class DeviceInfo {

    public static String getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + " " + Build.MODEL
                + "; Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"
                + "; " + Arrays.toString(Build.SUPPORTED_ABIS)
                + "; " + metrics.widthPixels + "x" + metrics.heightPixels + " " + metrics.densityDpi + "dpi"
                + "; " + Locale.getDefault();
    }
}
