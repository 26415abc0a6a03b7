package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;

import cloud.ExperimentCenter;

import app.cache.config.sync.CacheManager;
import app.core.AppSdk;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ConfigStore {
    public static final ConfigStore INSTANCE = new ConfigStore();
    public static final LruCache<String, String> stringCache = new LruCache<>(500);
    public static final LruCache<String, Properties> propertiesCache =
            new LruCache<String, Properties>(500) {
                @Override
                protected int sizeOf(final String key, final Properties value) {
                    return value.size();
                }
            };
    public static final CopyOnWriteArraySet<String> missingKeys = new CopyOnWriteArraySet<>();
    public static final HashSet<String> missingFiles = new HashSet<>();

    static {
        // This receiver is created but never kept.
        new CacheReceiver() {
            @Override
            public void flush(final HashMap<String, Integer> data) {
                CacheManager.reportUsage(data);
            }
        };
    }

    public static final CacheReceiver receiver =
            new CacheReceiver() {
                @Override
                public void flush(final HashMap<String, Integer> data) {
                    CacheManager.INSTANCE.update(data);
                }
            };

    private ConfigStore() {
    }

    /** Counts hits per key on the main thread and flushes them after a delay or once the batch is large. */
    public abstract static class CacheReceiver extends Handler {
        public static final long DELAY_MS = 5 * 60 * 1000;
        private static final int FLUSH_MSG = 2;
        private static final int FLUSH_LIMIT = 50;

        public final ConcurrentHashMap<String, Integer> pending = new ConcurrentHashMap<>();

        public CacheReceiver() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }

            if (msg.what == FLUSH_MSG && !pending.isEmpty()) {
                flush(new HashMap<>(pending));
                pending.clear();
            }
        }

        public final void increment(final String key) {
            Integer current = pending.get(key);
            if (current == null) {
                pending.put(key, 1);
            } else {
                pending.put(key, current + 1);
            }

            final int size = pending.size();
            removeMessages(FLUSH_MSG);
            if (size >= FLUSH_LIMIT) {
                sendMessageAtFrontOfQueue(obtainMessage(FLUSH_MSG));
            } else {
                sendEmptyMessageDelayed(FLUSH_MSG, DELAY_MS);
            }
        }

        public abstract void flush(HashMap<String, Integer> data);
    }

    public static void cacheProperties(final String name) {
        final Properties properties = loadProperties(name);
        if (properties != null) {
            propertiesCache.put(name, properties);
        }
    }

    public static void putValues(final Map<String, String> values) {
        for (final Map.Entry<String, String> entry : values.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();

            stringCache.put(key, value);
            missingKeys.remove(key);
        }
    }

    public static int getInt(final String key, final int defaultValue) {
        try {
            final String valueStr = getString(key, String.valueOf(defaultValue));
            if (TextUtils.isEmpty(valueStr)) {
                return defaultValue;
            }

            return Integer.parseInt(valueStr);
        } catch (final Exception exception) {
            return defaultValue;
        }
    }

    public static long getLong(final String key, final long defaultValue) {
        try {
            final String valueStr = getString(key, String.valueOf(defaultValue));
            if (valueStr != null) {
                return Long.parseLong(valueStr);
            }
        } catch (final Exception exception) {
            return defaultValue;
        }
        return defaultValue;
    }

    public static String getString(final String key, final String defaultValue) {
        if (missingKeys.contains(key)) {
            return defaultValue;
        }

        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        String response = stringCache.get(key);
        if (response == null) {
            response = loadAsset(key);
            if (response != null) {
                stringCache.put(key, response);
            }
        }

        ExperimentCenter.INSTANCE.beginMatchingExperiments(key);

        return response != null ? response : defaultValue;
    }

    public static String getProperty(
            final String file, final String key, final String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        if (!kotlin.text.StringsKt.endsWith(file, ".prop", false)) {
            return defaultValue;
        }

        if (missingFiles.contains(file)) {
            return defaultValue;
        }

        if (TextUtils.isEmpty(file)) {
            return defaultValue;
        }

        Properties properties = propertiesCache.get(file);
        if (properties == null) {
            properties = loadProperties(file);
            if (properties != null) {
                propertiesCache.put(file, properties);
            }
        }

        if (properties != null) {
            receiver.increment(file);
            return properties.getProperty(key, defaultValue);
        }

        missingFiles.add(file);
        return defaultValue;
    }

    public static Properties loadProperties(final String filename) {
        final Context context = AppSdk.getContext();

        try {
            if (context != null) {
                final InputStream inputStream = CacheFiles.openStream(context, filename);
                if (inputStream == null) {
                    return null;
                }

                final Properties properties = new Properties();
                final BomInputStream bomStream = new BomInputStream(inputStream);
                bomStream.skipBom();
                properties.load(new InputStreamReader(bomStream, "utf8"));

                bomStream.close();
                return properties;
            }
        } catch (final Exception exception) {
            return null;
        }
        return null;
    }

    public static void loadAll() {
        final List<String> assets = AssetNames.getNames();
        for (String asset : assets) {
            cacheProperties(asset);
        }
    }

    public static void removeEntries(final ArrayList<CacheEntry> entries) {
        for (final CacheEntry entry : entries) {
            stringCache.remove(entry.key);
            missingKeys.remove(entry.key);
        }
    }

    public static void putEntries(final List<CacheEntry> entries) {
        for (final CacheEntry entry : entries) {
            stringCache.put(entry.key, entry.value);
            missingKeys.remove(entry.key);
        }
    }

    public static void updateValues(final Map<String, String> values) {
        final Map<String, String> snapshot = stringCache.snapshot();
        for (final Map.Entry<String, String> entry : values.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            if (snapshot.containsKey(key)) {
                stringCache.put(key, value);
            }

            missingKeys.remove(key);
        }
    }

    public static void removeKeys(final Set<String> keys) {
        for (final String key : keys) {
            stringCache.remove(key);
        }
    }

    public static String loadAsset(final String key) {
        if (ExperimentCenter.INSTANCE.hasActiveExperiment(key)) {
            return null;
        }

        final String result = AssetNames.getValue(key);
        if (result != null) {
            return result;
        } else {
            missingKeys.add(key);
        }

        return null;
    }
}
