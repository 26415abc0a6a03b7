/*
 * Builds and posts download notifications from a map of DownloadTask entries keyed by id. update
 * passes the same map first to notifyActive, which posts running tasks and may promote one to the
 * service's foreground notification, then to notifyFinished, which handles completed tasks.
 * foregroundTaskId is the shared state between these steps: notifyActive sets it, and
 * cancelForeground or notifyTask reset it to -1. When mediaRegistry returns a builder for a task,
 * the built-in notification construction is skipped for that task.
 */
package app.config2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;



import app.download2.DownloadComponents;
import app.notification.ui.CustomNotification;
import app.task.DownloadEntry;
import app.tracker.support.util.StringDecoder;

public class DownloadNotifier {

    public MediaStoreManager.ForegroundServiceInfo foregroundInfo;
    public ArrayEncoder mediaRegistry;
    public Context context;
    public Service service;
    public NotificationChannel notificationChannel;
    public NotificationManager notificationManager;
    public Dimensions networkStatus;

    /**
     * -1 means no task holds the foreground notification; otherwise it holds the id of the task
     * passed to startForeground.
     */
    public long foregroundTaskId = -1;

    public DownloadNotifier(Service service,Dimensions networkStatus,MediaStoreManager.ForegroundServiceInfo foregroundServiceInfo) {
        mediaRegistry = MediaStoreManager.getInstance(service).getMediaRegistry();

        this.context = this.service = service;
        this.networkStatus = networkStatus;
        this.foregroundInfo = foregroundServiceInfo;

        NotificationManager notificationManager = (NotificationManager) service.getSystemService(StringDecoder.decode(""));

        this.notificationManager = notificationManager;

        // The channel object is only created on API 26 and above; it is registered with the system
        // later, each time a notification is posted.
        if ((android.os.Build.VERSION.SDK_INT>=26)) {
            String notCName = StringDecoder.decode("");
            String notDec = StringDecoder.decode("");

            NotificationChannel channel = new NotificationChannel(notCName, notDec, NotificationManager.IMPORTANCE_LOW);
            this.notificationChannel = channel;
        }
    }

    /**
     * Returns the whole percent through the resId1 format string, e.g. 250 of 1000 bytes gives 25,
     * and a zero or negative total gives null. Multiplying before dividing keeps small ratios from
     * becoming 0.
     */
    public static String getProgressText(Context context, long totalBytes, long currentBytes) {
        if (totalBytes <= 0) {
            return null;
        }

        return context.getString(DownloadIds.resId1, (int) (100 * currentBytes / totalBytes));
    }

    /**
     * Posts an ongoing notification for each task that isActive accepts, then decides whether that
     * task takes the foreground slot.
     */
    public final void notifyActive(LongSparseArray<DownloadTask> taskArray) {

        for (int i = 0; i < taskArray.size(); i++) {
            DownloadTask task = taskArray.valueAt(i);
            if (!isActive(task)) {
                continue;
            }

            CustomNotification.ExtendedBuilder builder;
            if (mediaRegistry != null) {
                DownloadEntry download = new DownloadEntry(task);
                builder = mediaRegistry.createBuilder(download);
            } else
                builder = null;

            long taskId = task.id;

            if (null == builder) {
                builder = new CustomNotification.ExtendedBuilder(context, StringDecoder.decode(""));
                long totalBytes = task.totalBytes;
                long currentBytes = task.currentBytes;
                String title = task.title;
                if (null == title || title.length() == 0) {
                    title = context.getResources().getString(DownloadIds.resId2);
                }

                try {
                    if ((android.os.Build.VERSION.SDK_INT>=20)) {
                        builder.setGroup(StringDecoder.decode(""));
                    }
                }catch (Exception ignored){}

                String description = "";
                int iconResourceId = ConnectionData.FIRST_ID;

                // Status 196 shows the SECOND_ID icon and the resId3 text with no progress bar;
                // every other active status shows progress, and a subtext only when the task has a
                // description.
                if (task.status == 196) {
                    iconResourceId = ConnectionData.SECOND_ID;

                    description = context.getResources().getString(DownloadIds.resId3);
                } else {
                    // A totalBytes of -1 makes the progress bar indeterminate.
                    builder.setProgress((int) totalBytes, (int) currentBytes, totalBytes == -1);

                    if (!TextUtils.isEmpty(task.description)) {
                        builder.setSubText(getProgressText(context, totalBytes, currentBytes));
                    }
                }

                builder.setContentText(description);
                builder.setSmallIcon(iconResourceId);
                builder.setOngoing(true);
                builder.setContentTitle(title);
                builder.setWhen(task.lastModified);
                builder.setSound(null);
                builder.setVibrate(null);
                builder.setOnlyAlertOnce(true);


                builder.setPriority(4);
                builder.setDefaults(-1);

                // The tap action is only attached when foregroundInfo carries an action; it
                // broadcasts the cancel action to the DownloadComponents receiver with the task's
                // content URI as data.
                if (null != foregroundInfo && null != foregroundInfo.action) {
                    Intent intent = new Intent(AppConfig.getCancelAction(context.getPackageName()));
                    intent.setClassName(context.getPackageName(), DownloadComponents.getReceiverClass().getName());
                    intent.setPackage(context.getPackageName());
                    intent.setData(ContentUris.withAppendedId(CountingLabelWrapper.contentUri(context), taskId));
                    builder.setContentIntent(PendingIntent.getBroadcast(context, 0, intent, 0));
                }
                // The notification id is the task id cast to int, the same id later passed to
                // startForeground and networkStatus.cancel.
                builder.build().notify((int) taskId);
            }

            if ((android.os.Build.VERSION.SDK_INT>=26)) {
                if (null != notificationChannel) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            // only one task at a time holds the foreground notification
            if ((android.os.Build.VERSION.SDK_INT>=26) && !isConfigValid(foregroundInfo) && (-1 == foregroundTaskId || foregroundTaskId == task.id)) {
                // Promotion needs API 26 and isConfigValid to be false; the first qualifying task
                // claims the slot and later calls for that same task keep it. This also runs when
                // mediaRegistry supplied the builder.
                foregroundTaskId = task.id;
                service.startForeground((int)taskId,builder.getNotification());
            } else {
                // Every task that does not take or keep the foreground slot has its id passed to
                // networkStatus.cancel.
                networkStatus.cancel((int)taskId);
            }
        }
    }

    /**
     * Active means a status from 100 to 199 inclusive and any visibility except 2.
     */
    public final boolean isActive(DownloadTask task) {
        return  (100 <= task.status && task.status < 200) && (task.visibility != 2);
    }


    /**
     * Only the current holder can release the slot; stopForeground(true) also removes its
     * notification.
     */
    public void cancelForeground(long taskId) {
        if (foregroundTaskId == taskId) {
            foregroundTaskId = -1;
            service.stopForeground(true);
        }
    }

    public void setService(Service service) {
        this.service = service;
    }

    /**
     * An exception in notifyActive is swallowed and also skips notifyFinished for that update.
     */
    public void update(LongSparseArray<DownloadTask> downloads) {
        try {
           notifyActive(downloads);
           notifyFinished(downloads);
        } catch (Exception ignored) {
        }
    }

    /**
     * Posts the final notification for one task, releases the foreground slot if this task holds
     * it and isConfigValid is false, then passes its id to networkStatus.cancel.
     */
    public void notifyTask(DownloadTask task) {
        CustomNotification.ExtendedBuilder builder;
        if (mediaRegistry != null) {
            DownloadEntry download = new DownloadEntry(task);

            builder = mediaRegistry.createBuilder(download);
        } else
            builder = null;

        Uri downloadUri = ContentUris.withAppendedId(CountingLabelWrapper.contentUri(context), task.id);

        if (null == builder) {
            builder = new CustomNotification.ExtendedBuilder(context, StringDecoder.decode(""));
            try {
                if ((android.os.Build.VERSION.SDK_INT>=20)) {
                    builder.setGroup(StringDecoder.decode(""));
                }
            }catch (Exception ignored){}
            builder.setSmallIcon(ConnectionData.FIRST_ID);
            String title = task.title;
            if (null == title || title.length() == 0) {
                // A missing title is written back into the task itself, while notifyActive only
                // uses a local copy.
                task.title = context.getResources().getString(DownloadIds.resId2);
            }
            String description;
            if (CountingLabelWrapper.isWaiting(task.status)) {
                description = context.getResources().getString(DownloadIds.resId4);
            } else {
                description = context.getResources().getString(DownloadIds.resId5);
            }

            builder.setContentText(description);
            builder.setWhen(task.lastModified);
            builder.setContentTitle(task.title);
            builder.setOnlyAlertOnce(true);

            builder.setPriority(4);
            builder.setDefaults(-1);

            // Tapping sends the cancel action when foregroundInfo.type is 2, or when the task is
            // still waiting and foregroundInfo has an action; otherwise it sends the open action.
            Intent intent3;
            if (null != foregroundInfo && 2 == foregroundInfo.type) {
                intent3 = new Intent(AppConfig.getCancelAction(context.getPackageName()));
            } else if (CountingLabelWrapper.isWaiting(task.status) && null != foregroundInfo && null != foregroundInfo.action) {
                intent3 = new Intent(AppConfig.getCancelAction(context.getPackageName()));
            } else {
                intent3 = new Intent(AppConfig.getOpenAction(context.getPackageName()));
            }
            intent3.setClassName(context.getPackageName(), DownloadComponents.getReceiverClass().getName());
            intent3.setPackage(context.getPackageName());
            intent3.setData(downloadUri);
            builder.setContentIntent(PendingIntent.getBroadcast(context, 0, intent3, 0));

            // Dismissing the notification broadcasts the delete action for the same task URI.
            Intent intent2 = new Intent(AppConfig.getDeleteAction(context.getPackageName()));
            intent2.setClassName(context.getPackageName(), DownloadComponents.getReceiverClass().getName());
            intent2.setData(downloadUri);
            intent2.setPackage(context.getPackageName());

            builder.setDeleteIntent(PendingIntent.getBroadcast(context, 0, intent2, 0));

            if ((android.os.Build.VERSION.SDK_INT>=26)) {
                if (null != notificationChannel) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            builder.build().notify((int) task.id);
        }

        if (foregroundTaskId == task.id && !isConfigValid(foregroundInfo)) {
            foregroundTaskId = -1;
            service.stopForeground(true);
        }

        networkStatus.cancel((int)task.id);

        // For status 200, a decoded column on the task's row is set to 2 through the content
        // resolver.
        if (200 == task.status) {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(""), 2);
            context.getContentResolver().update(downloadUri, values, null, null);
        }
    }

    /**
     * True only for a non-null foregroundInfo with an id other than -1 and a non-null channelId;
     * while true, notifyActive never calls startForeground.
     */
    public final boolean isConfigValid(MediaStoreManager.ForegroundServiceInfo serviceInfo) {
        return foregroundInfo != null && foregroundInfo.id != -1 && foregroundInfo.channelId != null;
    }

    /**
     * Status 200 or above with visibility 3; for these, notifyFinished posts nothing and only
     * passes the id to networkStatus.cancel.
     */
    public final boolean isFailed(DownloadTask task) {
        return  (200 <= task.status) && (task.visibility == 3);
    }

    /**
     * Tasks that are neither successful nor failed, such as running ones, are left alone here.
     */
    public final void notifyFinished(LongSparseArray<DownloadTask> downloads) {

        for (int i = 0; i < downloads.size(); i++) {
            DownloadTask task = downloads.valueAt(i);
            if (isSuccessful(task)) {
                notifyTask(task);
            } else if (isFailed(task)) {
                networkStatus.cancel(task.id);
            }
        }
    }

    /**
     * Status 200 or above with visibility 1; these go to notifyTask. The status range does not
     * overlap the range isActive accepts.
     */
    public final boolean isSuccessful(DownloadTask task) {
        return  (200 <= task.status) && (task.visibility == 1);
    }
}
