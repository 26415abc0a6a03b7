/*
 * Static entry points that forward to CrashHandler. start installs it with a DefaultCrashConfig
 * built from the application and config, and stop releases it. Exception reports and ignore checks
 * pass straight through.
 */
package app.crash.logs;

import android.app.Application;
import android.os.Build;

import app.crash.config.DefaultCrashConfig;
import app.crashhandler.CrashHandler;
import org.zalronor.crash.HeraCrashConfig;
import org.zalronor.crash.ndk.ANRCapture;

public final class CrashFacade {

    public static void stop() {
        CrashHandler.release();
    }

    // 初始化崩溃处理，并在 Android 6.0 及以下安装 ANR 原生捕获。
    public static void start(Application application, HeraCrashConfig config) {
        CrashHandler.install(new DefaultCrashConfig(application, config));

        // M is API 23, so native ANR capture is set up only on API 23 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            ANRCapture.nativeInit();
        }
    }

    // 上报非崩溃的异常。
    public static void reportException(Throwable e) {
        CrashHandler.reportError(e);
    }

    public static boolean isIgnored(String filename) {
        return CrashHandler.isIgnored(filename);
    }
}
