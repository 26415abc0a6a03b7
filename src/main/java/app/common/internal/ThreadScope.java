package app.common.internal;

import app.common.platform.base.internal.checks.CacheKey;

import java.io.Closeable;

/**
 * Binds the current thread to a {@link SerialExecutor} until the scope is closed; only one thread
 * may hold the executor at a time.
 */
public final class ThreadScope implements Closeable {

  public final SerialExecutor count;

  public ThreadScope(SerialExecutor executor, ScopeTag tag) {
    this.count = executor;
    Thread oldThread =
        (Thread) SerialExecutor.getThread(count).getAndSet(Thread.currentThread());
    // Fails if another scope still holds the executor, so only one thread binds it at a time.
    CacheKey.checkState(oldThread == null);
  }

  @Override
  public void close() {
    // The owner is cleared before cleanUp runs.
    SerialExecutor.getThread(count).set(null);
    SerialExecutor.cleanUp(count);
  }
}
