/*
 * Android service that keeps the download scheduler running as a foreground service. Each start
 * command may raise the current download's thread count from an intent extra. It then goes into
 * the foreground, using the notification stored by MediaStoreManager or, on API 26 and above, a
 * minimal one on its own channel. Last, it hands itself to DownloadTaskScheduler and starts it,
 * and onDestroy releases the scheduler.
 */
package app.config2;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;

import app.tracker.support.util.StringDecoder;

public class NodeVisitor extends Service {
    static {
        StringDecoder.decode("");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadTaskScheduler.getInstance(this).setService(this);
        DownloadTaskScheduler.getInstance(this).release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, which leaves this false and skips the extras.
        boolean isOneShot = false;

        if(intent != null) {
            // an unreadable intent skips the thread count update
            try {
                isOneShot = intent.getBooleanExtra(StringDecoder.decode(""), false);
                try {
                    int threadCount = intent.getIntExtra(StringDecoder.decode(""), 0);
                    DownloadInfo current = MediaStoreManager.getInstance(this).getDownloadInfo();
                    // The thread count is only ever raised: with a current count of 2, an extra of
                    // 4 sets 4 and schedules a refresh, while 1 or a missing extra (0) changes
                    // nothing.
                    if (current != null && threadCount > 0 && threadCount > current.threadCount) {
                        current.threadCount = threadCount;
                        DownloadTaskScheduler.getInstance(this).scheduleRefresh(true);
                    }
                } catch (Exception ignored) {
                }
            } catch (Exception ignored) {
            }
        }

        MediaStoreManager.ForegroundServiceInfo serviceInfo = MediaStoreManager.getInstance(this).getServiceInfo();
        // The stored notification is used only when both its id and notification are set, and a
        // failure to go into the foreground is swallowed.
        if(serviceInfo != null && serviceInfo.notificationId != -1 && serviceInfo.notification != null)
        {
            try {
                startForeground(serviceInfo.notificationId, serviceInfo.notification);
            } catch (Exception e)
            {
            }
        } else if(Build.VERSION.SDK_INT >= 26) {
            String id = createChannel();
            startForeground(1000000,
                    new Notification.Builder(this, id).setCategory(StringDecoder.decode("")).build());
        }

        // The scheduler receives this service before start is called.
        DownloadTaskScheduler.getInstance(this).setService(this);
        DownloadTaskScheduler.getInstance(this).start(isOneShot);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * Creating a channel that already exists is allowed by the platform, so this can run on every
     * start. The id is returned even when no NotificationManager is available.
     */
    @TargetApi(26)
    @NonNull
    public final synchronized String createChannel() {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(StringDecoder.decode(""));

        String id          = StringDecoder.decode("");
        String name        = StringDecoder.decode("");

        NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);

        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mChannel);
        }

        return id;
    }

}
