/*
 * Service that passes every start command to a StartCommandHandler built with this service. Each
 * bind returns a new LocalBinder with no methods of its own.
 */
package org.gj;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app2.StatsFetcher.StatsFetcher.StartCommandHandler;

/**
 * 本地bind service
 */

public class Ogs extends Service {

    public final StartCommandHandler launcher = new StartCommandHandler(this);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return launcher.handleStartCommand(intent, flags, startId);
    }

    public static class LocalBinder extends Binder {

    }
}
