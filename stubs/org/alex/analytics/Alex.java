// Stand-in for the analytics SDK org.alex (not served): the calls the app makes, in the callers' form.
// Init keeps the application and the app's config class; the event clients hand each event to the app's own
// event queue (app.event.queue), which validates, batches and sends it through app.metrics and app.batch.
package org.alex.analytics;

import android.app.Application;
import android.os.Bundle;

import app.cache.settings.analytics.transport.client.AnalyticsClient;
import sdk.stats.analytics.event.internal.client.EventClient;

public final class Alex {
    private static Application application;
    private static Class<?> configClass;

    private Alex() {
    }

    /** Initialises the SDK for the application with the app's analytics config class. */
    public static void जरेसााव(Application app, Class<?> config) {
        application = app;
        configClass = config;
    }

    /** The event client of the named tracker. */
    public static EventClient जरेसााव(String name) {
        return new EventClient(name);
    }

    /** The tracker client of the named tracker, with its event sender. */
    public static AnalyticsClient createTracker(String name) {
        return new AnalyticsClient(name);
    }

    /** When the queued events of a tracker go out: at once, or only when flushed. */
    public enum FlushBehavior {
        AUTO, EXPLICIT_ONLY
    }

    /** Adds the app's common parameters to each event. */
    public interface ParamsCollector {
        void collect(Bundle params);
    }
}
