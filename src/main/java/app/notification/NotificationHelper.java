/*
 * Posts a notification for an entry supplied by the cache layer, choosing the content builder and
 * the id it is posted under. show first asks the cache whether to show, ensures the "nox" channel
 * exists on Android 8.0 and later, then takes a provider from the cache or builds one with
 * createProvider. The resulting notification gets the entry's tap and dismiss intents and is
 * posted under an id from nextId, and cancelAll clears every id in that same queue. The shared
 * static state is idQueue, filled once from ID_POOL.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.LinkedList;

import app.cache.ActionListener;
import app.cache.NotificationProvider;
import app.packages.info.PackageRecord;
import app.cache.lifecycle.CacheRegistry;
import app.cache.lifecycle.NotificationIconLoader;
import app.image2.EventBundles;
import app.image2.PushSender;

public class NotificationHelper {
    /**
     * Ids that notifications are posted under; with this single entry every post reuses 1110 and
     * replaces the previous notification.
     */
    public final static int[] ID_POOL = {1110};
    public final static LinkedList<Integer> idQueue = new LinkedList<>();

    static {
        for (int i : ID_POOL) idQueue.addLast(i);
    }

    // Takes the next notification id and rotates it to the end of the queue
    public static int nextId() {
        if (idQueue.isEmpty())
            throw new IllegalStateException("impossible");
        // Removing the head and appending it back cycles through the pool; with the single pooled
        // id, each call returns 1110 again.
        int id = idQueue.poll();
        idQueue.addLast(id);
        return id;
    }

    public static NotificationProvider createProvider(Context context,
                                               Bitmap icon,
                                               Bitmap bigIcon,
                                               long id) {
        // A missing large image means the single collapsed layout; otherwise the expanded variant
        // carries both images.
        if (bigIcon == null) {
            return new SimpleNotification(id, icon);
        }
        return new ExpandedNotification(id, icon, bigIcon);
    }

    public static void cancelAll(Context context,
                                 PackageRecord record) {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels by the pooled ids, so any notification posted by show is cleared whichever
        // pooled id it received.
        for (int id : idQueue) {
            manager.cancel(id);
        }
    }

    public static boolean show(
            Context context,
            NotificationIconLoader.NotificationEntry entry) {
        if (!CacheRegistry.instance().getCache().shouldShow(context, entry)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created once and reused on later calls; on 8.0 and later a
            // notification naming a channel that does not exist is not shown.
            if(nm != null&&nm.getNotificationChannel("nox")==null) {
                NotificationChannel channel = new NotificationChannel("nox",
                        "nox", NotificationManager.IMPORTANCE_HIGH);
                nm.createNotificationChannel(channel);
            }
        }
        // A provider supplied by the cache takes precedence over one built from the entry's
        // bitmaps.
        NotificationProvider np = CacheRegistry.instance().getCache().getProvider(entry);
        if (np == null) {
            np = createProvider(context,
                    entry.cachedIcon,
                    entry.bigIcon,
                    entry.id);
        }
        PushSender.sendConfigured(67305333, EventBundles.show(np.getId(),
                entry.tag, "notify"), true);

        Notification notification = np.createNotification(context, entry.record);
        notification.contentIntent = entry.contentIntent;
        notification.deleteIntent = entry.deleteIntent;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notifyId = nextId();
        // Cancelling first removes any notification already posted under the reused id before the
        // new one is posted.
        manager.cancel(notifyId);
        manager.notify(notifyId, notification);

        // The listener is notified only after a post; an early false return skips it.
        ActionListener listener = CacheRegistry.instance().getCache().getListener();
        if (listener != null) {
            listener.onShown();
        }

        return true;
    }
}
