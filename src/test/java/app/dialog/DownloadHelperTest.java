package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

import app.config2.DownloadsProvider;
import app.core.AppSdk;
import server.FilesEndpoint;
import server.TestServer;

/**
 * DownloadHelper over MediaStoreManager. The builder checks a URL's scheme against two hidden (empty) names, so no
 * URL can be enqueued; the downloads' content URI is hidden text around the package name (no scheme), so the table
 * is out of the helper's reach (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    @Test
    public void enqueueRefusesTheServersUrlBecauseTheSchemeNamesAreHidden() {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.context = app;
        FilesEndpoint.putFile("manual.pdf", new byte[2048]);
        try {
            new DownloadHelper().enqueue(app, TestServer.url() + "/files/manual.pdf", "manual.pdf", "Manual", false, false);
            fail("enqueued");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().endsWith("/files/manual.pdf"));
        }
    }

    @Test
    public void removeMarksTheGivenDownloadDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.context = app;
        new DownloadHelper().remove(app, 42);
        List<ShadowContentResolver.UpdateStatement> updates = shadowOf(app.getContentResolver()).getUpdateStatements();
        ShadowContentResolver.UpdateStatement last = updates.get(updates.size() - 1);
        assertEquals("42", last.getUri().getLastPathSegment());
        assertEquals(1, (int) last.getContentValues().getAsInteger(DownloadsProvider.DELETED));
    }
}
