package app.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.calsato.api.impl.internal.AssetNames;
import com.google.android.gms.internal.mlkit_common.zzrr;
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
      @NonNull CancellationToken cancellationToken) {

    // Callers must call incrementCount first; scheduling with a zero count fails the state check.
    Preconditions.checkState(count.get() > 0);
    // An already-cancelled token returns a cancelled task without queueing any work.
    if (cancellationToken.isCancellationRequested()) {
      return AssetNames.forCanceled();
    }
    final CancellationTokenSource cancellationSource = new CancellationTokenSource();
    final TaskCompletionSource<T> completionSource =
        new TaskCompletionSource<>(cancellationSource.getToken());
    TaskRunner taskRunner =
        new TaskRunner(executor, cancellationToken, cancellationSource, completionSource);
    serialExecutor.execute(
        taskRunner,
        () -> {
          // Cancellation is checked again before setup, after setup, after the call and on
          // failure. A cancelled run releases the cancellationSource and leaves the holder
          // uncompleted.
          if (cancellationToken.isCancellationRequested()) {
            cancellationSource.cancel();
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
              if (cancellationToken.isCancellationRequested()) {
                cancellationSource.cancel();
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
            if (cancellationToken.isCancellationRequested()) {
              cancellationSource.cancel();
              return;
            }
            completionSource.setResult(result);
          } catch (Exception e) {
            if (cancellationToken.isCancellationRequested()) {
              cancellationSource.cancel();
              return;
            }
            // This gets MlKitException from setup or the callable, and runtime failures wrapped
            // above.
            completionSource.setException(e);
          }
        });

    return completionSource.getTask();
  }

  /**
   * The decrement runs on the serial executor, so tasks already queued run before it.
   */
  public void release(@NonNull Executor executor) {
    Preconditions.checkState(count.get() > 0);
    final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
    serialExecutor.execute(
        executor,
        () -> {
          int newVal = count.decrementAndGet();
          Preconditions.checkState(newVal >= 0);
          // Only the last release cleans up. Resetting the flag makes the next scheduled task
          // initialize again.
          if (newVal == 0) {
            cleanup();
            initialized.set(false);
          }
          zzrr.zza();
          completionSource.setResult(null);
        });
    completionSource.getTask();
  }
}
