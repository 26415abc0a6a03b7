package app.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.cache.config.sync.CacheManager;
import app.storage.media.image.ProcessNames;

/**
 * The app's SDK facade: what App.init hands over (application, version, channel, names), the consent
 * state that the splash switches (start / init / stop), config reads and event sending.
 */
public final class AppSdk {
    private static final String TAG = "AppSdk";

    public static Context context;
    public static final AppSdk instance = new AppSdk();

    private static Application application;
    private static int versionCode;
    private static String channel = "";
    private static boolean debug;
    private static String packageKey = "";
    private static int appNameRes;
    private static int iconRes;
    private static long startupTime;
    private static long lastCheckTime;
    private static boolean initialized;
    private static volatile boolean started;
    private static volatile boolean enabled;

    private AppSdk() {
    }

    /** Called once from the Application: keeps the app's identity; nothing runs before consent. */
    public static void init(Application app, int version, String channelId, boolean debugMode,
                            String packageName, int nameRes, int defaultIcon) {
        application = app;
        context = app;
        versionCode = version;
        channel = channelId == null ? "" : channelId;
        debug = debugMode;
        packageKey = packageName == null ? "" : packageName;
        appNameRes = nameRes;
        iconRes = defaultIcon;
        startupTime = System.currentTimeMillis();
        initialized = true;
    }

    /** The user agreed: the SDK may work from now on. */
    public static void init() {
        enabled = true;
        lastCheckTime = System.currentTimeMillis();
    }

    /** The agreement is being asked for. */
    public static void start() {
        started = true;
    }

    /** The user refused the agreement: the SDK stops working. */
    public static void stop() {
        enabled = false;
        started = false;
    }

    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isFlagOn() {
        return enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isReady() {
        return initialized && enabled;
    }

    public static boolean isActive() {
        return started || enabled;
    }

    public static boolean isSignedIn() {
        return enabled;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static boolean isTestMode() {
        return debug;
    }

    public static boolean isSecureEnabled() {
        return !debug;
    }

    public static boolean isMainProcess() {
        String name = ProcessNames.Companion.getProcessName();
        return name == null || name.equals(packageKey);
    }

    public static boolean getUploadProcess() {
        return isMainProcess();
    }

    public static long startupTime() {
        return startupTime;
    }

    public static long getSessionTime() {
        return startupTime;
    }

    public static long lastCheckTime() {
        return lastCheckTime;
    }

    public static String getPackageKey() {
        return packageKey;
    }

    public static String getAppId() {
        return packageKey;
    }

    public static String getChannelId() {
        return channel;
    }

    public static String getChannelId2() {
        return channel;
    }

    public static String getSecret() {
        return "";
    }

    public static String getToken() {
        return "";
    }

    public static String getUserValue() {
        return channel;
    }

    public static int getSdkVersion() {
        return versionCode;
    }

    public static String getVersion() {
        return getVersionName();
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getVersionName() {
        if (application != null) {
            try {
                PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
                if (info.versionName != null) {
                    return info.versionName;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return String.valueOf(versionCode);
    }

    public static String getAppName() {
        return application == null || appNameRes == 0 ? packageKey : application.getString(appNameRes);
    }

    public static String title() {
        return getAppName();
    }

    public static int getDefaultIcon() {
        return iconRes;
    }

    /** A value of the remote config, or the given default. */
    public static String getConfig(String key, String defaultValue) {
        lastCheckTime = System.currentTimeMillis();
        return CacheManager.getString(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getConfig(key, defaultValue);
    }

    /** Sends one event; nothing is sent before the user agreed. */
    public static void send(String name, int code, Bundle params) {
        if (!enabled) {
            return;
        }
        Log.i(TAG, name + " " + code + " " + params);
    }

    public static void sendEvent(String name, int code, Bundle params) {
        send(name, code, params);
    }

    public static void logEvent(String name, int code, Bundle params) {
        send(name, code, params);
    }

    public static void track(String name, int code, Bundle params) {
        send(name, code, params);
    }

    public static void sendMessage(String name, int code, Bundle params) {
        send(name, code, params);
    }
}
