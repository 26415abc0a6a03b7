package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

import app.crash.dialog.CrashRestartDialog;
import app.crash.dialog.UpdateInfo;
import app.crash.logs.StyleRes;

/** Shown over the app after a crash: offers to restart it or close it. */
public class CrashUploadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(StyleRes.crashTheme);
        super.onCreate(savedInstanceState);
        UpdateInfo info = UpdateInfo.from(getIntent());
        if (info == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            // The dialog gets its report and type as fields: its argument keys are hidden strings that are one and
            // the same here, so that its arguments would carry the type alone.
            CrashRestartDialog dialog = new CrashRestartDialog();
            dialog.config = info;
            dialog.dialogType = 1;
            dialog.show(getFragmentManager(), "crash");
        }
    }
}
