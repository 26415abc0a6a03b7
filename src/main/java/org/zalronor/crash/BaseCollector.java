package org.zalronor.crash;

/**
 * One source of data for a crash report. The crash handler asks every collector first whether it handles the crash
 * itself ({@link #intercept}), then lets each one add its data to the report ({@link #collect}), and tells each one
 * when the report has been handed on ({@link #onCrashHandled}).
 */
public abstract class BaseCollector {

    public enum InterceptorResult {
        /** Go on with the report. */
        CONTINUE,
        /** The crash is handled: no report. */
        SKIP,
        /** End the process at once. */
        EXIT
    }

    public InterceptorResult intercept(Thread t, Throwable e) {
        return InterceptorResult.CONTINUE;
    }

    public abstract void collect(HeraStore store, Thread t, Throwable e);

    /** Called once the report is handed on; the screen that crashed is closed. */
    public void onCrashHandled() {
        finishTopActivity();
    }

    /** Closes the screen on top, for collectors that follow the screens. */
    public void finishTopActivity() {
    }
}
