package app.cache.settings;

import android.content.Context;

/**
 * Which event codes the engine lets through: 0 every code, 1 only the session and screen codes, 2 none. The state
 * came with the analytics SDK's remote settings; none are fetched here, so it stays 0 unless set.
 */
public final class VersionInfo {
    public static volatile int state;

    private VersionInfo() {
    }

    public static int getState(Context context) {
        return state;
    }
}
