/*
 * Builds a basic notification from a single custom layout holding the record's label, description
 * and an icon. The icon comes from loadIcon, which ExpandedNotification also reuses, and the small
 * status-bar icon comes from the cache or, when that value is zero, the SDK default. The instance
 * carries an id that NotificationHelper passes into the show event it sends.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.cache.NotificationProvider;
import app.cache.LayoutIds;
import app.cache.ViewIds;
import app.cache.lifecycle.CacheRegistry;
import app.core.AppSdk;
import app.packages.info.PackageRecord;
import app.support.AppInfoUtils;

@SuppressLint("LongLogTag")
public class SimpleNotification implements NotificationProvider {
    /**
     * The initial -2 is replaced by the constructor argument, since the constructor always assigns
     * it.
     */
    public long id = -2L;

    /**
     * Bitmap supplied by the caller; when null, loadIcon looks up the package's app icon on each
     * call.
     */
    public final Bitmap icon;

    public SimpleNotification(long id, Bitmap icon) {
        this.id = id;
        this.icon = icon;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Notification createNotification(Context context,
                                               PackageRecord record) {
        RemoteViews views = new RemoteViews(context.getPackageName(),
                LayoutIds.layoutSimple);
        views.setTextViewText(ViewIds.titleView, record.label);
        views.setTextViewText(ViewIds.textView, record.description);

        Bitmap myIcon = loadIcon(context, record.packageName);
        if (myIcon != null) {
            views.setImageViewBitmap(ViewIds.imageView, myIcon);
        }

        // Fall back to the default icon when no small icon is configured
        int smallIconId = CacheRegistry.instance().getCache().getSmallIcon();
        smallIconId = (smallIconId == 0) ? AppSdk.getDefaultIcon() : smallIconId;
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, "nox");
        }
        else {
            builder = new NotificationCompat.Builder(context);
        }
        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true)
                .setContent(views)
                .setSmallIcon(smallIconId);
        return builder.build();
    }

    public Bitmap loadIcon(Context context, String pkg) {
        if (icon != null) {
            return icon;
        }

        Drawable dr = AppInfoUtils.getIcon(context, pkg);
        // Only bitmap-backed drawables can be returned; other drawable types, such as vector or
        // adaptive icons, make the method return null.
        if (dr != null && dr instanceof BitmapDrawable) {
            return ((BitmapDrawable) dr).getBitmap();
        }

        return null;
    }
}
