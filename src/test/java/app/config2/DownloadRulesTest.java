package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.apollo.downloadlibrary.u;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/** The rules downloads rest on: retry backoff, space checks and file names. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {

    @Test
    public void retryWaitsThirtySecondsDoubledPerFailureOrTheServersRetryAfter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(DownloadsProvider.STATUS, 194);
        values.put(DownloadsProvider.NUM_FAILED, 3);
        values.put(DownloadsProvider.LAST_MODIFIED, 1_000_000L);
        Uri row = resolver.insert(Uri.parse("content://com.jpandroid.scanaccts"), values);
        DownloadTask task;
        try (Cursor cursor = resolver.query(row, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            task = new DownloadTask.Reader(resolver, cursor).newTask(app, new Dimensions(app), null);
        }
        assertEquals(120_000L, task.nextActionMillis(1_000_000L));
        assertEquals(0L, task.nextActionMillis(1_120_000L));
        task.retryAfter = 10;
        assertEquals(10_000L, task.nextActionMillis(1_000_000L));
        task.status = 192;
        assertEquals(Long.MAX_VALUE, task.nextActionMillis(1_000_000L));
    }

    @Test
    public void spaceCheckRefusesAVolumeWithLessThanTenMegabytesFree() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StorageManager2 storage = new StorageManager2(app);
        String path = new File(app.getFilesDir(), "big.bin").getPath();
        ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 100_000, 100_000);
        storage.checkPath(0, path, 50L << 20);
        ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 1_000, 1_000);
        try {
            storage.checkPath(0, path, 1024);
            fail("space");
        } catch (u e) {
            assertEquals(198, e.a());
        }
    }

    @Test
    public void fileNamesAreShortenedAndMadeUnique() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = app.getFilesDir();
        File taken = new File(dir, "report.pdf");
        assertTrue(taken.createNewFile());
        String unique = BarcodeCreator.buildUniqueName(0, new File(dir, "report").getPath(), ".pdf", false);
        assertNotEquals(taken.getPath(), unique);
        assertTrue(unique.startsWith(taken.getPath().replace(".pdf", "")) && unique.endsWith(".pdf"));
        assertFalse(new File(unique).exists());

        String longName = "x".repeat(80) + ".pdf";
        String path = BarcodeCreator.resolveDownloadPath(app, null, new File(dir, longName).getPath(), null, null,
                "application/pdf", 4, 0, new StorageManager2(app));
        // The separator between folder and name is a hidden (empty) string.
        assertEquals(dir.getPath() + "x".repeat(70) + ".pdf", path);
    }
}
