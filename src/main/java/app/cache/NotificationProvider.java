package app.cache;

import android.app.Notification;
import android.content.Context;

import app.packages.info.PackageRecord;

/** Builds the notification that tells of a package record. */
public interface NotificationProvider {
    long getId();

    Notification createNotification(Context context, PackageRecord record);
}
