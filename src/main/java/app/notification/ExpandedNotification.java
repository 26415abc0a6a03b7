/*
 * Builds a notification with two custom layouts: a collapsed one used as both the normal and the
 * heads-up content, and an expanded one that adds the large bitmap. Both views show the record's
 * label and description and the same icon from the inherited loadIcon. On Android 8.0 and later
 * the builder targets the "nox" channel, which NotificationHelper.show creates before posting.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.cache.LayoutIds;
import app.cache.ViewIds;
import app.cache.lifecycle.CacheRegistry;
import app.packages.info.PackageRecord;

@SuppressLint("LongLogTag")
public class ExpandedNotification extends SimpleNotification {
    /**
     * Large image shown only in the expanded layout; NotificationHelper picks this class only when
     * this bitmap is non-null.
     */
    public final Bitmap bigIcon;

    public ExpandedNotification(long id, Bitmap icon, Bitmap bigIcon) {
        super(id, icon);
        this.bigIcon = bigIcon;
    }

    @Override
    public Notification createNotification(Context context, PackageRecord record) {
        RemoteViews headViews = new RemoteViews(
                context.getPackageName(), LayoutIds.layoutSimple);
        RemoteViews bigContentViews = new RemoteViews(context.getPackageName(),
                LayoutIds.layoutExpanded);
        headViews.setTextViewText(ViewIds.titleView, record.label);
        headViews.setTextViewText(ViewIds.textView, record.description);
        bigContentViews.setTextViewText(ViewIds.titleView, record.label);
        bigContentViews.setTextViewText(ViewIds.textView, record.description);

        // Uses the constructor's icon if one was given, otherwise the app icon of the record's
        // package; when neither yields a bitmap, both image views keep their layout default.
        Bitmap myIcon = loadIcon(context, record.packageName);
        if (myIcon != null) {
            headViews.setImageViewBitmap(ViewIds.imageView, myIcon);
            bigContentViews.setImageViewBitmap(ViewIds.imageView, myIcon);
        }
        // The expanded view gets the large image only when one is present; otherwise its big image
        // view keeps its layout default.
        if (bigIcon != null) {
            bigContentViews.setImageViewBitmap(ViewIds.bigImageView, bigIcon);
        }

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, "nox");
        }
        else {
            builder = new NotificationCompat.Builder(context);
        }
        Notification notification = builder
                .setAutoCancel(true)
                .setCustomHeadsUpContentView(headViews)
                .setContent(headViews)
                .setSmallIcon(CacheRegistry.instance().getCache().getSmallIcon())
                .setCustomBigContentView(bigContentViews).build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Sets the platform field directly as well as through the builder, so the expanded
            // view is attached on API 16 and later.
            notification.bigContentView = bigContentViews;
        }
        return notification;
    }
}
