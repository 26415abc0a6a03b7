package app.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MLTaskInput;

/**
 * A {@link GuardedTask} that turns an input of type {@code S} into a result of type {@code T}.
 *
 * @param <T> The result type.
 * @param <S> The input type.
 */
public abstract class BackgroundTask<T, S extends MLTaskInput> extends GuardedTask {

  /**
   * Turns one input into a result on the worker thread. This is separate from the no-argument
   * initialize that prepares the resource.
   */
  @NonNull
  @WorkerThread
  public abstract T initialize(@NonNull S input) throws MlKitException;
}
