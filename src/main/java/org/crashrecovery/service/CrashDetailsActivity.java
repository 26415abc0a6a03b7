package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

import app.crash.logs.IdRes2;
import app.crash.logs.StyleRes;
import app.crashhandler.CacheDirs;

/** The files of a crash report, named by the report's id. */
public class CrashDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(StyleRes.altCrashTheme);
        super.onCreate(savedInstanceState);
        String reportId = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String name : extras.keySet()) {
                if (extras.get(name) instanceof String) {
                    reportId = (String) extras.get(name);
                }
            }
        }
        StringBuilder details = new StringBuilder(String.valueOf(reportId));
        File[] files = reportId == null ? null : new File(CacheDirs.getBaseDir(this), reportId).listFiles();
        if (files != null) {
            for (File file : files) {
                details.append('\n').append(file.getName()).append(" (").append(file.length()).append(" B)");
            }
        }
        TextView content = new TextView(this);
        content.setId(IdRes2.resId);
        content.setText(details);
        setContentView(content);
    }
}
