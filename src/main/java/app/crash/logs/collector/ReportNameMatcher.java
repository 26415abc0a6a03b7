package app.crash.logs.collector;

import hera.crash.CrashLogManager;
import hera.mode.IoUtil;

/** Whether a file of a report folder is a crash report: the crash handler names its reports by their time. */
public final class ReportNameMatcher {

    public static boolean matches(String name) {
        return CrashLogManager.parseTime(IoUtil.parseName(name)) > 0;
    }
}
