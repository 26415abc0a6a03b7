/*
 * Builds handler chains around an existing uncaught-exception handler and leaves the handler as it
 * is when it already carries that layer.
 */
package app.crash.handler;

import app.crash.config.CrashConfig;
import app.crash.filter.CrashFilter;

public class CrashHandlers {

  public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler orig) {
    // Re-wrapping a logger returns it unchanged, so applying this twice does not stack two
    // loggers.
    if (orig instanceof LoggingExceptionHandler) return orig;
    return new LoggingExceptionHandler(orig);
  }

  public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler orig,
                                                     CrashFilter crashFilter) {
    if (orig instanceof CrashReporter) return orig;
    return new CrashReporter(orig, crashFilter);
  }

  public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler orig,
                                                     CrashConfig crashConfig) {
    // A handler of either layer stops the whole build. Otherwise the result is CrashReporter
    // around LoggingExceptionHandler around orig, so the filter decides first and a matched crash
    // skips both logging and orig.
    if (orig instanceof CrashHandler) return orig;
    Thread.UncaughtExceptionHandler handler = wrap(orig);
    // The filtering reporter is only layered on top when the config enables it
    handler = !crashConfig.isFilterEnabled() ? handler : wrap(handler, crashConfig.getFilter());
    return handler;
  }
}
