package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.jpandroid.scanaccts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.lifecycle.NotificationIconLoader.NotificationEntry;
import app.core.AppSdk;
import app.packages.info.PackageRecord;

/** Package notifications go to the notification manager on the "nox" channel, with the record's label as title. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void initSdk() {
        AppSdk.init(app, 1, "test", false, app.getPackageName(), R.string.app_name, R.drawable.ic_floating);
    }

    private static NotificationEntry entry() {
        PackageRecord record = new PackageRecord("1", "com.example.tool", 1, "1.0", 0, "Tool", "", 21, "Tool", "", "",
                "", "A handy tool", "", "", "", "", "", "", "", 0L, null);
        return new NotificationEntry(7L, "push", record);
    }

    private String title(RemoteViews views) {
        return ((TextView) views.apply(app, new FrameLayout(app)).findViewById(R.id.notification_title))
                .getText().toString();
    }

    @Test
    public void theSimpleNotificationIsPostedOnItsChannelWithItsTitle() {
        assertTrue(NotificationHelper.show(app, entry()));
        Notification n = shadowOf(nm).getNotification(NotificationHelper.ID_POOL[0]);
        assertEquals("nox", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("nox"));
        assertEquals("Tool", title(n.contentView));
        assertEquals(R.drawable.ic_floating, n.getSmallIcon().getResId());
    }

    @Test
    public void aBigIconMakesTheExpandedNotification() {
        NotificationEntry entry = entry();
        entry.bigIcon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        assertTrue(NotificationHelper.show(app, entry));
        Notification n = shadowOf(nm).getNotification(NotificationHelper.ID_POOL[0]);
        assertEquals("nox", n.getChannelId());
        assertEquals("Tool", title(n.bigContentView));
    }

    @Test
    public void nothingIsPostedWhenTheUserTurnedNotificationsOff() {
        shadowOf(nm).setNotificationsEnabled(false);
        assertFalse(NotificationHelper.show(app, entry()));
        assertEquals(0, shadowOf(nm).size());
    }
}
