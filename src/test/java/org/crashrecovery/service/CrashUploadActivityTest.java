package org.crashrecovery.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.crash.dialog.UpdateInfo;
import hera.crash.CrashReportStore;

/** The restart screen shows a crash report's dialog: restart or close. */
@RunWith(RobolectricTestRunner.class)
public class CrashUploadActivityTest {

    @Test
    public void restartDialogShowsTheReport() {
        Context context = RuntimeEnvironment.getApplication();
        UpdateInfo info = new UpdateInfo();
        info.reportId = "1700000000000";
        info.report = new CrashReportStore(new File(context.getFilesDir(), info.reportId),
                new File(context.getCacheDir(), "report.ser"), new IllegalStateException());

        Robolectric.buildActivity(CrashUploadActivity.class,
                new Intent(context, CrashUploadActivity.class).putExtra("info", info)).setup();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains(info.reportId));
        assertEquals("Restart", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }
}
