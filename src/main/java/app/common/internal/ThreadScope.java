package app.common.internal;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;

/**
 * Binds the current thread to a {@link SerialExecutor} until the scope is closed; only one thread
 * may hold the executor at a time.
 */
public final class ThreadScope implements Closeable {

  public final SerialExecutor count;

  public ThreadScope(SerialExecutor executor, ExecutionOptions tag) {
    this.count = executor;
    Thread oldThread =
        (Thread) SerialExecutor.getExecutorRef(count).getAndSet(Thread.currentThread());
    // Fails if another scope still holds the executor, so only one thread binds it at a time.
    Preconditions.checkState(oldThread == null);
  }

  @Override
  public void close() {
    // The owner is cleared before cleanUp runs.
    SerialExecutor.getExecutorRef(count).set(null);
    SerialExecutor.scheduleNextOf(count);
  }
}
