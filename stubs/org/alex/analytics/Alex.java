// Stand-in for the analytics SDK org.alex (not served): the calls the app makes, in the callers' form.
// Init keeps the application and the app's config class; the event clients send nothing anywhere.
package org.alex.analytics;

import android.app.Application;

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
        return new EventClient();
    }
}
