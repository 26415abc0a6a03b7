package app.cache.receiver;

import android.content.Context;

import app.battery.bridge.EventFlags;
import app.cache.net.BaseReporter;
import app.settings2.CacheConfigs;

/**
 * A collector that a reporter runs on the app's events: it answers which event type it takes and its priority, and
 * keeps what it records in its own place (its cache time and tag, when it has them).
 */
public abstract class BaseCollector2 {
    private final Context context;
    public final BaseReporter caller;

    public BaseCollector2(Context context, BaseReporter caller) {
        this.context = context;
        this.caller = caller;
    }

    public Context getContext() {
        return context;
    }

    public abstract int getEventType();

    public abstract int getPriority();

    public abstract void onEvent(EventFlags args);

    public abstract CacheConfigs.ExpiryPolicy getExpiryPolicy();

    public abstract String getTag();
}
