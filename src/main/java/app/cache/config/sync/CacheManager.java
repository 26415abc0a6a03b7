package app.cache.config.sync;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.cloud.library.AbstractCloudConfig;

import app.cache.prefetch.PrefetchService;
import app.cloud.config.CloudFacade;
import app.core.AppSdk;
import app.download.AssetNames;
import app.download.ConfigStore;
import app.download.ForegroundTracker;
import app.download.RemoteConfigLoader;
import app.download.TimerHandler;
import cloud.ExperimentCenter;
import cloud.JobCallback;

// 远程配置：CloudFacade 从 ConfigStore（同步下来的配置）读取值；setConfig 之后，应用回到前台时由定时器运行同步任务。
public final class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();
    public static final CacheManager instance = INSTANCE;

    private static volatile AbstractCloudConfig config;
    // 应用回到前台后，定时器查看同步任务的时长。
    private static long timeout = 30_000L;
    private static final List<CloudFacade.Listener> listeners = new CopyOnWriteArrayList<>();
    private static final Set<String> tags = new CopyOnWriteArraySet<>();
    private static final Set<String> extraTags = new CopyOnWriteArraySet<>();
    private static volatile boolean dirty;
    private static ThrottledTask[] tasks;
    private static TimerHandler timer;

    private CacheManager() {
    }

    public static String getString(String key, String def) {
        return ConfigStore.getString(key, def);
    }

    // 同步下来的 .prop 文件中的一个值。
    public static String getString(String file, String key, String fallback) {
        return ConfigStore.getProperty(file, key, fallback);
    }

    public static int getInt(String key, int def) {
        return ConfigStore.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return ConfigStore.getLong(key, def);
    }

    public static void setTimeout(long millis) {
        timeout = millis;
    }

    // 应用交出配置：打开配置库，载入实验。
    public static synchronized void setConfig(AbstractCloudConfig cloudConfig) {
        if (AssetNames.dbHelper == null) {
            AssetNames.initTables();
            ExperimentCenter.INSTANCE.initialize();
        }
        config = cloudConfig;
        ForegroundTracker.register(AppSdk.getApplication());
    }

    public static AbstractCloudConfig getConfig() {
        return config;
    }

    public static boolean isReady() {
        return config != null;
    }

    public static boolean isEnabled() {
        return isReady() && AppSdk.isEnabled();
    }

    public static void addListener(CloudFacade.Listener listener) {
        listeners.add(listener);
    }

    // 依次把每个键的配置值交给回调。
    public static void fetchAgreement(CloudFacade.AgreementCallback callback, String... keys) {
        for (String key : keys) {
            callback.onAgreement(getString(key, ""));
        }
    }

    // 记下要预取的配置表，本地配置已可读：通知监听者。
    public static void prefetch(String... keys) {
        for (String key : keys) {
            tags.add(key);
        }
        for (CloudFacade.Listener listener : listeners) {
            listener.onReady();
        }
    }

    // 立即同步这些配置表（强制运行）。
    public static void syncConfig(String... keys) {
        for (String key : keys) {
            extraTags.add(key);
        }
        dirty = true;
        notifyState(JobCallback.FORCE);
    }

    public static HashSet<String> getTags() {
        return new HashSet<>(tags);
    }

    public static boolean isDirty() {
        return dirty;
    }

    public static HashSet<String> getExtraTags() {
        dirty = false;
        HashSet<String> all = new HashSet<>(tags);
        all.addAll(extraTags);
        return all;
    }

    // 前后台切换等：交给定时器，定时器已停时重新开一个。
    public static synchronized void notifyState(JobCallback state) {
        Context context = AppSdk.getContext();
        if (!isReady() || context == null) {
            return;
        }
        if (tasks == null) {
            tasks = new ThrottledTask[]{new PrefetchService(context), new RemoteConfigLoader(context)};
        }
        if (timer == null || !timer.getLooper().getThread().isAlive()) {
            timer = TimerHandler.Factory.create("cloud", tasks, timeout, 1000L);
        }
        timer.sendMessage(timer.obtainMessage(6, state));
    }

    // 属性文件的读取次数。
    public static void update(HashMap<String, Integer> counts) {
        AssetNames.updateCounts(counts);
    }

    // 配置键的读取次数。
    public static void reportUsage(HashMap<String, Integer> counts) {
        AssetNames.saveCounts(counts);
    }
}
