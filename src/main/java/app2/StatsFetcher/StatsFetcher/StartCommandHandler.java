package app2.StatsFetcher.StatsFetcher;

import android.app.Service;
import android.content.Intent;

/**
 * Start commands of the local bound service: it asks the system to start it again after its process is killed.
 */
public final class StartCommandHandler {
    public final Service service;

    public StartCommandHandler(Service service) {
        this.service = service;
    }

    public int handleStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }
}
