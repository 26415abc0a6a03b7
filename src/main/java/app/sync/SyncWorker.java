package app.sync;

import android.content.Context;

import app.metrics.SyncRequest;
import sdk.analytics.cache.settings.Setting;

/**
 * An event batch request of an event channel (EventCacheService); its status is the number of events it carries.
 */
public class SyncWorker extends ReportPayload {
    public final Context context;
    public final int retryLimit;

    public SyncWorker(Context context, Setting setting, SyncRequest request, int retryLimit) {
        super(setting, request);
        this.context = context;
        this.retryLimit = retryLimit;
    }

    public int getStatus() {
        return request.events.size();
    }
}
