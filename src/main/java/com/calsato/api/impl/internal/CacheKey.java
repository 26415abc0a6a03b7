/*
 * Completion listener that forwards only failed tasks to a ServiceRequest, through an
 * IntCountingArrayAdapter run on the given executor. Successful and canceled tasks are both
 * dropped. The null check under the lock means a cleared listener stops delivery.
 */
package com.calsato.api.impl.internal;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class CacheKey<TResult> implements BarcodeResult2<TResult> {
   public final Executor executor;
   public final Object lock = new Object();
   public ServiceRequest listener;

   public CacheKey(@NonNull Executor executor, @NonNull ServiceRequest listener) {
      this.executor = executor;
      this.listener = listener;
   }

   public static Object getLock(CacheKey key) {
      return key.lock;
   }

   public static ServiceRequest getListener(CacheKey key) {
      return key.listener;
   }

   @Override
   public final void onComplete(@NonNull Task<TResult> task) {
      // Only failed tasks are forwarded; canceled ones are skipped.
      if (!task.isSuccessful() && !task.isCanceled()) {
         synchronized (this.lock) {
            if (this.listener == null) {
               return;
            }
         }
         // The task is posted after the lock is released, so the listener may be cleared before
         // this runnable executes.
         this.executor.execute(new IntCountingArrayAdapter(this, task));
      }
   }
}
