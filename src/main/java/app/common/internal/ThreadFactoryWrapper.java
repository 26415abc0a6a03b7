/*
 * Delegates thread creation to the wrapped factory, handing it a runnable that passes the given
 * task to Threads.run.
 */
package app.common.internal;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {
  public final ThreadFactory initialize;

  public ThreadFactoryWrapper(ThreadFactory threadFactory) {
    this.initialize = threadFactory;
  }

  public final Thread newThread(Runnable runnable) {
    return this.initialize.newThread(() -> Threads.run(runnable));
  }
}
