package app.cache.lifecycle;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import app.packages.info.PackageRecord;

/** The icons of a package notification, loaded before it is shown. */
public final class NotificationIconLoader {

    /** One notification to show: its record, icons, tag and intents. */
    public static final class NotificationEntry {
        public final long id;
        public final String tag;
        public final PackageRecord record;
        public Bitmap cachedIcon;
        public Bitmap bigIcon;
        public PendingIntent contentIntent;
        public PendingIntent deleteIntent;

        public NotificationEntry(long id, String tag, PackageRecord record) {
            this.id = id;
            this.tag = tag;
            this.record = record;
        }
    }
}
