/*
 * Starts two crash reporters that share one static consent flag. initHera records consent before
 * it starts CrashFacade. initBugly later reads that flag to decide whether to wrap the default
 * crash handler, so initHera or setAgreed(true) must run first for the wrap to happen.
 */
package app.core.ui.crash;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

import org.zalronor.crash.HeraCrashConfig;

import app.tracker.support.util.StringDecoder;
import app.crash.logs.CrashFacade;
import app.crashhandler.CrashHandler;
import app.core.AppSdk;

/**
 * Crash Reporter
 * Sets up Bugly and Hera crash reporting.
 */
public final class CrashReporter {

    /**
     * Starts false. It is public and static, so any caller can also set it directly, without going
     * through setAgreed.
     */
    public static boolean agreed;


    public static final Launcher launcher = new Launcher();

    public static void setAgreed(boolean agreed) {
        CrashReporter.agreed = agreed;
    }

    public static boolean isAgreed() {
        return CrashReporter.agreed;
    }

    public static final class Launcher {

        public final void initHera(Application application, final String str) {
            setAgreed(true);
            CrashFacade.start(application, new HeraCrashConfig() {
                @Override
                public String getExtraInfo() {
                    // This string is built again each time Hera asks for extra info, with the
                    // passed string placed between two decoded strings.
                    return StringDecoder.decode("EUc2SAoJbRcaQSNLER0=") + str
                            + StringDecoder.decode("VkEnSBZBNmcPAWxIEUM=");
                }
            });
        }


        public final void initBugly(Application application, String appId) {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
            strategy.setAppChannel(StringDecoder.decode("") + (AppSdk.getChannelId2()));
            strategy.setAppVersion(AppSdk.getAppVersion());
            strategy.setUploadProcess(AppSdk.getUploadProcess());
            CrashReport.putUserData(application, StringDecoder.decode(""), AppSdk.getUserValue());
            // The false argument turns off Bugly debug mode. The strategy filled in above goes in
            // with this call.
            CrashReport.initCrashReport(application, appId, false, strategy);
            // The default handler is wrapped only if consent was recorded before this point.
            // Otherwise Bugly runs without the wrap.
            if (CrashReporter.isAgreed()) {
                CrashHandler.wrapDefaultHandler();
            }
        }


        /**
         * Returns true for any string that CrashFacade does not report as ignored.
         */
        public final boolean isEnabled(String str) {
            return !CrashFacade.isIgnored(str);
        }
    }
}
