package app.tracker.support;

import app.kv.store.KvStore;
import core.app.ui.splash.ApplicationHolder;

/** Stored answers of the user: the agreement, and whether the permission request was turned down. */
public final class SettingsHolder {
    private static final String KEY_SKIPPED = "permission_skipped";

    public static final SettingsHolder instance = new SettingsHolder();

    public boolean get() {
        return ApplicationHolder.isReady();
    }

    public static boolean isSkipped() {
        return KvStore.getBoolean(KEY_SKIPPED, false);
    }

    public static void setSkipped() {
        KvStore.putBoolean(KEY_SKIPPED, true);
    }
}
