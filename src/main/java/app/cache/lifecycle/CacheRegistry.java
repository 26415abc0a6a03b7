package app.cache.lifecycle;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.cache.ActionListener;
import app.cache.NotificationProvider;

/** Holds what the package notifications are shown with. */
public final class CacheRegistry {
    private static final CacheRegistry INSTANCE = new CacheRegistry();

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
