package app.analytics2;

import android.content.Context;
import android.os.Bundle;

import app.cache.settings.AnalyticsHolder;
import app.core.AppSdk;

/**
 * Starts the analytics of the identity SDK: one start event with the app's id and channel; and the engine's error
 * reports.
 */
public final class AnalyticsUtils {
    public static volatile boolean started;

    public static void init(Context context, String id, String type) {
        if (started) {
            return;
        }
        started = true;
        Bundle bundle = new Bundle();
        bundle.putString("app_id_s", id);
        bundle.putString("channel_s", type);
        AppSdk.sendEvent("oaid_sdk_start", 0, bundle);
    }

    /** Error reports of the analytics engine (app.util.ErrorReporter), sent as text events. */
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
