/*
 * Static factories for tasks backed by a CreateTableD. One factory runs a Callable on an executor
 * and returns the task that the Callable will later settle. The other two return a task that is
 * already canceled or already failed. In each case the returned Task is the source object itself.
 */
package com.calsato.api.impl.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class AssetNames {
   @Deprecated
   @NonNull
   public static <TResult> Task<TResult> call(@NonNull Callable<TResult> callable) {
      // Without an explicit executor, the Callable goes to NodeVisitor.EXECUTOR, which posts it to
      // the main thread.
      Executor executor = NodeVisitor.EXECUTOR;
      return call(executor, callable);
   }

   @Deprecated
   @NonNull
   public static <TResult> Task<TResult> call(@NonNull Executor executor, @NonNull Callable<TResult> callable) {
      Preconditions.checkNotNull(executor, "Executor must not be null");
      Preconditions.checkNotNull(callable, "Callback must not be null");
      CreateTableD<TResult> source = new CreateTableD<>();
      CallableRunnable listener = new CallableRunnable(source, callable);
      // With an asynchronous executor this returns before the Callable has run; CallableRunnable
      // later settles the source with the value or the thrown exception.
      executor.execute(listener);
      return source;
   }

   @NonNull
   public static <TResult> Task<TResult> forCanceled() {
      CreateTableD<TResult> source = new CreateTableD<>();
      source.cancel();
      return source;
   }

   @NonNull
   public static <TResult> Task<TResult> forException(@NonNull Exception exception) {
      CreateTableD<TResult> source = new CreateTableD<>();
      source.setException(exception);
      return source;
   }
}
