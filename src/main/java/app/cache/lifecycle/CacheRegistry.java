package app.cache.lifecycle;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import app.cache.ActionListener;
import app.cache.NotificationProvider;
import app.packages.info.PackageRecord;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app-wide parts of the package caches: the record cache's settings, store and records, and what the package
 * notifications are shown with. */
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


    private final NotificationCache cache = new NotificationCache();

    public static CacheRegistry instance() {
        return INSTANCE;
    }

    public NotificationCache getCache() {
        return cache;
    }

    /** Small icon, providers by entry id, and the listener told when a notification is shown. */
    public static final class NotificationCache {
        private volatile int smallIcon;
        private volatile ActionListener listener;
        private final Map<Long, NotificationProvider> providers = new ConcurrentHashMap<>();

        public int getSmallIcon() {
            return smallIcon;
        }

        public void setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
        }

        public ActionListener getListener() {
            return listener;
        }

        public void setListener(ActionListener listener) {
            this.listener = listener;
        }

        public void putProvider(long entryId, NotificationProvider provider) {
            providers.put(entryId, provider);
        }

        public NotificationProvider getProvider(NotificationIconLoader.NotificationEntry entry) {
            return providers.get(entry.id);
        }

        /** An entry is shown when it has a record and the user allows the app's notifications. */
        public boolean shouldShow(Context context, NotificationIconLoader.NotificationEntry entry) {
            return entry != null && entry.record != null
                    && NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }
}
