/*
 * Declares two crash-time hooks: finishing the top activity and handling a thread's throwable.
 */
package app.crash.logs;

public interface CrashCallback {
    void finishTopActivity();
    boolean handleCrash(Thread thread, Throwable throwable);
}
