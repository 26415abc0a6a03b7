/*
 * Uncaught-exception handler that turns a throwable into crash details and asks a CrashFilter
 * whether they match. On a match it reports the crash through CrashManager and exits; otherwise it
 * hands the crash to the wrapped handler. buildDetails walks the cause chain to collect class
 * names and messages, and CrashReport2 carries them to the filter.
 */
package app.crash.handler;

import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.crash.filter.CrashDetails;
import app.crash.filter.CrashFilter;
import recovery.CrashManager;
import app.tracker.support.util.StringDecoder;

public class CrashReporter implements CrashHandler {

  /**
   * Invoked for every crash the filter does not match, so it must be non-null on that path.
   */
  public final Thread.UncaughtExceptionHandler delegate;
  public final CrashFilter filter;

  public CrashReporter(Thread.UncaughtExceptionHandler delegate, CrashFilter filter) {
    this.delegate = delegate;
    this.filter = filter;
  }

  @Override
  public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
    // The main-thread flag comes from comparing thread identity with the main looper's thread.
    CrashDetails details = buildDetails(thread, throwable, Looper.getMainLooper().getThread() == thread);

    boolean report;
    report = this.filter.matches(details);
    // Matching crashes are reported and the process exits without calling the delegate
    if (report) {
      Log.w(StringDecoder.decode(""), StringDecoder.decode("") + throwable, throwable);
      CrashManager.reportCrash(throwable);
      // Ends the process with status 0 as soon as the report call returns.
      System.exit(0);
    } else {
      Log.v(StringDecoder.decode(""), StringDecoder.decode("") + throwable);
      this.delegate.uncaughtException(thread, throwable);
    }
  }

  /**
   * Builds a CrashReport2 snapshot. The message, top class name, printed stack trace and thread
   * name are each turned from null into an empty string, but the message list may still hold null
   * entries.
   */
  public static CrashDetails buildDetails(@NonNull Thread thread,
                                          @NonNull Throwable throwable,
                                          boolean isUIThread) {

    Class<? extends Throwable> exceptionClass = throwable.getClass();
    String exceptionClassName = (exceptionClass != null) ?
        throwable.getClass().getName() : null;

    String message = throwable.getMessage();

    StringWriter writer = new StringWriter();
    throwable.printStackTrace(new PrintWriter(writer));
    String stacktrace = writer.toString();

    String threadName = thread.getName();

    int maxCauses = 10;
    int causes = 0;
    List<String> causeMessages = new ArrayList<>();
    List<String> causeExceptionClassNames = new ArrayList<>();
    Throwable currentCause = throwable;
    // The throwable itself is the first entry, and at most 11 throwables are recorded, because
    // causes passes the test at each value from 0 to 10. For example, A caused by B gives the
    // class list [A, B], while a longer or cyclic chain stops after 11 entries.
    while (currentCause != null && causes <= maxCauses) {
      causes++;
      causeMessages.add(currentCause.getMessage());

      Class<? extends Throwable> currentCauseExceptionClass = currentCause.getClass();
      String currentCauseExceptionClassName = currentCauseExceptionClass != null ?
          currentCause.getClass().getName() : null;
      if (currentCauseExceptionClassName != null) {
        causeExceptionClassNames.add(currentCauseExceptionClassName);
      }

      currentCause = currentCause.getCause();
    }

    return new CrashReport2(nullToEmpty(message),
        nullToEmpty(exceptionClassName),
        nullToEmpty(stacktrace),
        nullToEmpty(threadName),
        isUIThread,
        causeMessages,
        causeExceptionClassNames);
  }

  @NonNull
  public static String nullToEmpty(@Nullable String str) {
    return str == null ? "" : str;
  }

  /**
   * Holder for the collected values. Only exceptionClasses is reached through CrashDetails; the
   * other values are public fields that show up in toString.
   */
  public static class CrashReport2 implements CrashDetails {

    public final String message;
    public final String className;
    public final String stackTrace;
    public final String threadName;
    public final boolean isMainThread;
    public final List<String> messages;
    public final List<String> exceptionClasses;

    public CrashReport2(String message, String className, String stackTrace, String threadName,
                        boolean isMainThread, List<String> messages, List<String> exceptionClasses) {
      this.message = message;
      this.className = className;
      this.stackTrace = stackTrace;
      this.threadName = threadName;
      this.isMainThread = isMainThread;
      this.messages = messages;
      this.exceptionClasses = exceptionClasses;
    }

    @Override
    @NonNull
    public List<String> getExceptionClasses() {
      return exceptionClasses;
    }

    @Override
    public String toString() {
      // Produces the text that DefaultCrashFilter logs for details built here. Each value follows
      // a decoded label, and the four string values are closed with a quote.
      return StringDecoder.decode("") + message + '\'' +
          StringDecoder.decode("") + className + '\'' +
          StringDecoder.decode("") + stackTrace + '\'' +
          StringDecoder.decode("") + threadName + '\'' +
          StringDecoder.decode("") + isMainThread +
          StringDecoder.decode("") + messages +
          StringDecoder.decode("") + exceptionClasses +
          '}';
    }
  }
}
