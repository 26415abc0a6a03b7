package app.core.cache;

import android.content.Context;
import android.os.Looper;

import app.core.AppSdk;
import app.core.NetworkState;

/** What the identity SDK needs to know of the app and the process it runs in. */
public final class SdkEnvironment {

    public static Context getContext() {
        return AppSdk.getContext();
    }

    public static boolean isMainProcess() {
        return AppSdk.isMainProcess();
    }

    /** True in the app's other processes. */
    public static boolean isMultiProcess() {
        return !AppSdk.isMainProcess();
    }

    /** The app's channel as a number (its digits), 0 when it has none. */
    public static long getChannelId() {
        return digits(AppSdk.getChannelId());
    }

    /** The channel this process was started with, as a number. */
    public static long getCurrentChannelId() {
        return digits(AppSdk.getChannelId2());
    }

    public static boolean isSdkEnabled() {
        return AppSdk.isEnabled();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isNetworkAvailable() {
        Context context = getContext();
        return context != null && NetworkState.ClientIdentity.isConnected(context);
    }

    public static String getId() {
        return AppSdk.getAppId();
    }

    public static String getType() {
        return AppSdk.getChannelId();
    }

    private static long digits(String s) {
        String d = s == null ? "" : s.replaceAll("\\D", "");
        try {
            return d.isEmpty() ? 0L : Long.parseLong(d);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
