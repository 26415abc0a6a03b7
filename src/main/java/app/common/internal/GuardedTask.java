package app.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import app.common.platform.base.internal.checks.CacheKey;
import app.common.platform.base.tasks.ApplicationHolder;
import app.common.platform.base.tasks.LanguageSetting;
import app.common.platform.base.tasks.StatusExceptionConverter;
import com.calsato.api.impl.internal.Task;
import app.common.internal.TaskUtils;
import app.common.platform.base.threads.internal.ThreadResources;
import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base for a reference-counted resource whose tasks run one at a time on a serial executor. The
 * resource is initialized before the first task runs and cleaned up once the count drops to zero.
 */
public abstract class GuardedTask {

  public final AtomicInteger count = new AtomicInteger(0);

  public final AtomicBoolean initialized = new AtomicBoolean(false);

  @NonNull public final SerialExecutor serialExecutor = new SerialExecutor();

  public void incrementCount() {
    count.incrementAndGet();
  }

  /** Prepares the resource; runs on the worker thread before the first task is executed. */
  @VisibleForTesting
  @WorkerThread
  public abstract void initialize() throws MlKitException;

  /** Releases the resource once the last reference has been released. */
  @WorkerThread
  public abstract void cleanup();

  @NonNull
  public <T> Task<T> schedule(
      @NonNull Executor executor,
      @NonNull Callable<T> callable,
      @NonNull StatusExceptionConverter cancellationToken) {

    // Callers must call incrementCount first; scheduling with a zero count fails the state check.
    CacheKey.checkState(count.get() > 0);
    // An already-cancelled token returns a cancelled task without queueing any work.
    if (cancellationToken.isCancelled()) {
      return TaskUtils.cancelled();
    }
    final LanguageSetting LanguageSetting = new LanguageSetting();
    final ApplicationHolder<T> applicationHolder =
        new ApplicationHolder<>(LanguageSetting.getCount());
    TaskRunner taskRunner =
        new TaskRunner(executor, cancellationToken, LanguageSetting, applicationHolder);
    serialExecutor.execute(
        taskRunner,
        () -> {
          // Cancellation is checked again before setup, after setup, after the call and on
          // failure. A cancelled run releases the LanguageSetting and leaves the holder
          // uncompleted.
          if (cancellationToken.isCancelled()) {
            LanguageSetting.release();
            return;
          }
          try {
            T result;
            try {
              // Setup runs once per reference cycle. The flag is set only after initialize
              // returns, so a failed setup is retried by the next task.
              if (!initialized.get()) {
                initialize();
                initialized.set(true);
              }
              if (cancellationToken.isCancelled()) {
                LanguageSetting.release();
                return;
              }
              result = callable.call();
            } catch (RuntimeException e) {
              // Unexpected runtime failures are reported as internal errors.
              throw new MlKitException(
                  "Internal error has occurred when executing ML Kit tasks",
                  13,
                  e);
            }
            if (cancellationToken.isCancelled()) {
              LanguageSetting.release();
              return;
            }
            applicationHolder.setResult(result);
          } catch (Exception e) {
            if (cancellationToken.isCancelled()) {
              LanguageSetting.release();
              return;
            }
            // This gets MlKitException from setup or the callable, and runtime failures wrapped
            // above.
            applicationHolder.setException(e);
          }
        });

    return applicationHolder.getTask();
  }

  /**
   * The decrement runs on the serial executor, so tasks already queued run before it.
   */
  public void release(@NonNull Executor executor) {
    CacheKey.checkState(count.get() > 0);
    final ApplicationHolder<Void> applicationHolder = new ApplicationHolder<>();
    serialExecutor.execute(
        executor,
        () -> {
          int newVal = count.decrementAndGet();
          CacheKey.checkState(newVal >= 0);
          // Only the last release cleans up. Resetting the flag makes the next scheduled task
          // initialize again.
          if (newVal == 0) {
            cleanup();
            initialized.set(false);
          }
          ThreadResources.cleanUp();
          applicationHolder.setResult(null);
        });
    applicationHolder.getTask();
  }
}
