package app.cache.config.sync;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cloud.library.AbstractCloudConfig;

import app.cloud.config.CloudFacade;
import app.core.AppSdk;

// 远程配置的本地缓存：CloudFacade 从这里读取配置值；同步写入的值存放在 SharedPreferences 中。
public final class CacheManager {
    private static final String PREFS = "cloud_config";

    public static final CacheManager instance = new CacheManager();

    private static AbstractCloudConfig config;
    private static long timeout;
    private static final List<CloudFacade.Listener> listeners = new CopyOnWriteArrayList<>();

    private CacheManager() {
    }

    private static SharedPreferences prefs() {
        Context context = AppSdk.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        SharedPreferences prefs = prefs();
        return prefs == null ? def : prefs.getString(key, def);
    }

    public static String getString(String key, String name, String fallback) {
        return getString(key + "." + name, fallback);
    }

    public static int getInt(String key, int def) {
        String value = getString(key, null);
        try {
            return value == null ? def : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long getLong(String key, long def) {
        String value = getString(key, null);
        try {
            return value == null ? def : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static void setTimeout(long millis) {
        timeout = millis;
    }

    public static void setConfig(AbstractCloudConfig cloudConfig) {
        config = cloudConfig;
    }

    public static void addListener(CloudFacade.Listener listener) {
        listeners.add(listener);
    }

    // 依次把每个键的缓存值交给回调。
    public static void fetchAgreement(CloudFacade.AgreementCallback callback, String... keys) {
        for (String key : keys) {
            callback.onAgreement(getString(key, ""));
        }
    }

    // 本地缓存已可读：通知监听者。
    public static void prefetch(String... keys) {
        for (CloudFacade.Listener listener : listeners) {
            listener.onReady();
        }
    }
}
