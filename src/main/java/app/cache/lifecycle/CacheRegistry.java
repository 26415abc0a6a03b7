package app.cache.lifecycle;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.packages.info.PackageRecord;

/** The app-wide parts of the package record cache: its settings, its store and the records loaded. */
public class CacheRegistry {

    public static final CacheRegistry INSTANCE = new CacheRegistry();

    public final Settings settings = new Settings();
    public final Store store = new Store();
    public final Map<String, PackageRecord> records = new HashMap<>();

    public static CacheRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Context context, PackageRecord record) {
        synchronized (records) {
            records.put(record.packageName, record);
        }
    }

    public Settings getSettings() {
        return settings;
    }

    public Store getStore() {
        return store;
    }

    public static class Settings {
        public volatile boolean enabled = true;

        public boolean isEnabled(Context context) {
            return enabled;
        }
    }

    public static class Store {
        // Set by the app when a download manager keeps the record files
        public volatile app.cache.store.CacheManager manager;

        public app.cache.store.CacheManager getManager() {
            return manager;
        }
    }
}
