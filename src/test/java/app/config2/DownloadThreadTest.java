package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.MatrixCursor;
import android.net.Uri;

import com.apollo.downloadlibrary.DownloadThreadsMsgBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import server.FilesEndpoint;
import server.TestServer;

/**
 * The download thread (ApiClient) against the server's /files. Its request header names (user agent, Range, ...)
 * are hidden (empty), so each request carries header lines without a name, which the server refuses (400) before any
 * endpoint sees it: a paused download cannot ask for its remaining bytes, and no download writes a file.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadThreadTest {

    @Test
    public void pausedDownloadsResumeRequestIsRefusedAndEndsInThatHttpStatus() {
        Application app = RuntimeEnvironment.getApplication();
        FilesEndpoint.putFile("paused.bin", new byte[50_000]);
        FilesEndpoint.ranges().clear();
        File file = new File(app.getFilesDir(), "paused.bin");
        DownloadTask task = new DownloadTask(app, new Dimensions(app), null);
        task.url = TestServer.url() + "/files/paused.bin";
        task.fileName = file.getPath();
        task.resumable = true;
        task.status = 192;
        DownloadThreadsMsgBuilder.SingleThreadBean bean = new DownloadThreadsMsgBuilder.SingleThreadBean();
        bean.currentByte = 20_000;
        task.threads = new ArrayList<>();
        task.threads.add(bean);

        ClientOptions.create(app, task.facade, task, new StorageManager2(app), bean).run();

        assertEquals(400, bean.status);
        assertEquals(400, task.status);
        assertTrue(FilesEndpoint.ranges().isEmpty());
        assertFalse(file.exists());
    }

    @Test
    public void serverErrorStatusesReadAsFailedWithTheHttpCodeAsReason() {
        MediaStoreManager.MediaStoreCursor cursor = new MediaStoreManager.MediaStoreCursor(new MatrixCursor(new String[0]), Uri.EMPTY);
        assertEquals(16, cursor.toStatus(500));
        assertEquals(500, cursor.toStatusLong(500));
        assertEquals(16, cursor.toStatus(404));
        assertEquals(404, cursor.toStatusLong(404));
        assertEquals(8, cursor.toStatus(200));
        assertEquals(4, cursor.toStatus(193));
        assertEquals(1012, cursor.mapHttpError(499));
    }
}
