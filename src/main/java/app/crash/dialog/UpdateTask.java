package app.crash.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.didiglobal.booster.instrument.ShadowThread;

import java.io.File;

import app.crashhandler.BytePair;
import app.crashhandler.CacheDirs;
import hera.mode.IoUtil;
import recovery.CrashManager;

/**
 * Sends a crash report: its archive is kept in the crash handler's private folder, where the sending picks it up,
 * and its entries are marked as sent. Then, when a restart is pending, the app starts again.
 */
public class UpdateTask {

    public final Context context;
    public final UpdateInfo info;

    public UpdateTask(Context context, UpdateInfo info) {
        this.context = context.getApplicationContext();
        this.info = info;
    }

    public void execute() {
        new ShadowThread(new Runnable() {
            @Override
            public void run() {
                send();
                if (CrashManager.SharedPrefs.isRestartPending(context)) {
                    restart();
                }
            }
        }, "crash-update").start();
    }

    public final void send() {
        if (info == null || info.report == null) {
            return;
        }
        String name = "report_" + System.currentTimeMillis() / 1000L + ".zip";
        try {
            BytePair archive = info.report.export(context, true);
            IoUtil.writeBytes(archive.first, new File(CacheDirs.getPrivateDir(context), name));
            info.report.importArchive(context, archive.first, name);
        } catch (Exception e) {
            Log.w("UpdateTask", "report " + info.reportId + " not kept", e);
        }
    }

    public final void restart() {
        CrashManager.SharedPrefs.clearState(context);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launch);
        }
        Process.killProcess(Process.myPid());
    }
}
