package app.analytics2;

import android.content.Context;
import android.os.Bundle;

import app.core.AppSdk;

/** Starts the analytics of the identity SDK: one start event with the app's id and channel. */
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
}
