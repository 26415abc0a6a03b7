package app.metrics;

import android.os.Bundle;

import org.alex.analytics.AlexThreshold;

import sdk.analytics.cache.settings.Setting;

/**
 * The entry to the analytics engine (ActivityRouter) for the event queue and the activity tracker.
 */
public final class Reporter {
    private static final Reporter INSTANCE = new Reporter();
    private final Setting setting = new Setting();

    public static Reporter getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return AlexThreshold.ENABLE_ALEX.isEnable();
    }

    public Setting getSetting() {
        return setting;
    }

    /** An event for the event channel. */
    public void send(String name, int kind, Bundle params, int priority, int type, long timestamp,
            boolean transform, boolean milestone, String screen, String method) {
        ActivityRouter.shared().sendEvent(name, kind, params, priority, type, timestamp, transform, milestone,
                screen, method);
    }

    /** An event for the providers channel. */
    public void enqueue(String name, int kind, Bundle params, int priority, int type, long timestamp,
            boolean transform, boolean milestone, String screen, String method) {
        ActivityRouter.shared().sendToProviders(name, kind, params, priority, type, timestamp, transform,
                milestone, screen, method);
    }

    /** The app came to the foreground: the background timeout stops and the session timing starts. */
    public void beginSession() {
        ActivityRouter.shared().stop();
        ActivityRouter.shared().getProviders().scheduleReport();
    }

    /** The app went to the background: the cached events go out and the session ends after the timeout. */
    public void flush() {
        ActivityRouter.shared().getProviders().scheduleBatch(null);
        ActivityRouter.shared().pause();
    }

    public void reportEvent(int code) {
        ActivityRouter.shared().setCode(code);
    }

    public void reportBundle(Bundle state) {
        ActivityRouter.shared().record(state);
    }

    /** Notes the count of started activities of a process; answers the count over all processes. */
    public int updateProcessCount(int pid, int count) {
        return ActivityRouter.shared().trackCount(pid, count);
    }
}
