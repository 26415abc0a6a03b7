package app.crashhandler;

import android.content.Context;

import hera.crash.CrashReportStore;

public class ErrorFactory {

    /**
     * Creates a crash report store in a new timestamp directory.
     *
     * @param context Calling context
     * @return Prepared CrashReportStore instance
     */
    public static CrashReportStore create(Context context, Throwable error) {
        CrashReportStore errorBuilder = new CrashReportStore(CacheDirs.createStampDir(context), CacheDirs.createTimestampFile(context), error);
        return errorBuilder;
    }
}
