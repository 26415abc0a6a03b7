// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// initialize makes the ad config ready (after a main-thread turn) and tells the waiting callbacks.
// failLoads is set only by tests or a run: while it is on, every ad load fails.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class GMMediationAdSdk {
    public static boolean failLoads;
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();

    public static void initialize(Context context, GMAdConfig config) {
        AdPlaceholder.post(() -> {
            configLoaded = true;
            List<GMSettingConfigCallback> waiting = new ArrayList<>(callbacks);
            callbacks.clear();
            for (GMSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    public static void updatePrivacyConfig(GMPrivacyConfig config) { }
    public static void setUserInfoForSegment(GMConfigUserInfoForSegment segment) { }
}
