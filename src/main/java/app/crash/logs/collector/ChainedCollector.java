/*
 * Passes crashes to an optional CrashCallback: intercept returns SKIP when the callback claims the
 * crash and CONTINUE otherwise, and collect asks the callback to finish the top activity.
 */
package app.crash.logs.collector;

import app.crash.logs.CrashCallback;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

public class ChainedCollector extends BaseCollector {
  public CrashCallback callback;

  @Override
  public InterceptorResult intercept(Thread t, Throwable e) {
    if (callback != null && callback.handleCrash(t, e)) {
      return InterceptorResult.SKIP;
    }
    return InterceptorResult.CONTINUE;
  }

  @Override
  public void collect(HeraStore heraStore, Thread t, Throwable e) {
    if (null != callback) {
      callback.finishTopActivity();
    }
  }
}
