/*
 * Handler that passes each uncaught throwable to CrashFacade first and then to the wrapped
 * handler, in that order, so logging is added in front of the original behaviour.
 */
package app.crash.handler;

import androidx.annotation.NonNull;

import app.crash.logs.CrashFacade;

public class LoggingExceptionHandler implements CrashHandler {

  public final Thread.UncaughtExceptionHandler delegate;

  public LoggingExceptionHandler(Thread.UncaughtExceptionHandler delegate) {
    this.delegate = delegate;
  }

  @Override
  public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
    CrashFacade.reportException(throwable);
    this.delegate.uncaughtException(thread, throwable);
  }
}
