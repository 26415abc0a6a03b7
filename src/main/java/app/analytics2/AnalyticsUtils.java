package app.analytics2;

import android.content.Context;

import app.cache.settings.AnalyticsHolder;

/** Error reports of the engine (ErrorReporter), sent as text events. */
public final class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    public static void track(String name, String project) {
        AnalyticsHolder.logTexts(name, project, null, null, null);
    }

    public static void track(Context context, String id, String version, String project, AnalyticsListener listener) {
        AnalyticsHolder.logTexts(id, version, project, null, null);
        if (listener != null) {
            listener.handler(null);
        }
    }
}
