package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The download service runs in the foreground and hands itself to its scheduler, which the service's end releases. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void serviceRunsInTheForegroundWithItsScheduler() {
        ServiceController<NodeVisitor> controller = Robolectric.buildService(NodeVisitor.class).create().startCommand(0, 1);
        NodeVisitor service = controller.get();
        assertEquals(1000000, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        DownloadTaskScheduler scheduler = DownloadTaskScheduler.getInstance(service);
        assertSame(service, scheduler.service);
        controller.destroy();
        assertEquals(null, DownloadTaskScheduler.instance);
    }
}
