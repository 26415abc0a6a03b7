package hera.crash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.zalronor.crash.HeraStore.FilterStrategy;

import java.io.File;

import app.crash.dialog.UpdateInfo;

/** The crash report store: a report travels in a Parcel; an entry marked as sent is left out for 30 days. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void reportSurvivesTheParcelItTravelsIn() {
        File dir = new File(context.getFilesDir(), "report-1");
        UpdateInfo info = new UpdateInfo();
        info.reportId = dir.getName();
        info.report = new CrashReportStore(dir, new File(context.getCacheDir(), "report-1.ser"),
                new IllegalStateException("boom"));
        info.report.getMemoryStore().putValue("trail", "MainActivity");
        info.report.getMemoryStore().putFile("screen", new byte[] {1, 2, 3});

        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        UpdateInfo back = UpdateInfo.CREATOR.createFromParcel(parcel);

        assertEquals("report-1", back.reportId);
        assertEquals(dir, back.report.getDirectory());
        assertEquals("MainActivity", back.report.getMemoryStore().getValue("trail"));
        assertArrayEquals(new byte[] {1, 2, 3}, back.report.getMemoryStore().getFile("screen"));
        assertEquals(CrashReportStore.StoreUtil.crashHash(info.report.crash),
                CrashReportStore.StoreUtil.crashHash(back.report.crash));
    }

    @Test
    public void sentEntryIsLeftOutUntilItIsThirtyDaysOld() {
        long now = System.currentTimeMillis() / 1000L;
        CrashReportStore.StoreUtil.writeEntry(context, "log", "crash", "file", FilterStrategy.REPORT,
                "report_" + now + ".zip");
        assertEquals("report_" + now + ".zip",
                CrashReportStore.StoreUtil.readEntry(context, "log", "other crash", "file", FilterStrategy.REPORT));

        long old = now - 31 * 24 * 3600L;
        CrashReportStore.StoreUtil.writeEntry(context, "log", "crash", "file", FilterStrategy.REPORT,
                "report_" + old + ".zip");
        assertNull(CrashReportStore.StoreUtil.readEntry(context, "log", "crash", "file", FilterStrategy.REPORT));
    }
}
