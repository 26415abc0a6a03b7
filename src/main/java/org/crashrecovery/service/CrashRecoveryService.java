package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.crash.dialog.UpdateInfo;
import app.crash.dialog.UpdateTask;

/** Sends the report of an exception that the app went on after. */
public class CrashRecoveryService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpdateInfo info = UpdateInfo.from(intent);
        if (info != null) {
            new UpdateTask(this, info).execute();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
