package app.cache4;

import app.cache.lifecycle.ActivityTracker;
import app.core.AppSdk;

// 应用状态：SDK 是否可用、是否有页面在前台。
public final class AppStateChecker {
    private AppStateChecker() {
    }

    public static boolean isReady() {
        return AppSdk.isReady();
    }

    public static boolean isForeground() {
        return ActivityTracker.isResumed();
    }
}
