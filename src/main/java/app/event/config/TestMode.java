package app.event.config;

import android.content.Context;

import app.core.AppSdk;

/** Whether the engine runs in test mode: the app's own test mode. */
public final class TestMode {
    private TestMode() {
    }

    public static boolean isEnabled(Context context) {
        return AppSdk.isTestMode();
    }
}
