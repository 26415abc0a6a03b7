/*
 * Completion listener that forwards only successful tasks to an Adapter, using the given executor;
 * failed and canceled tasks are ignored. The listener field is guarded by the lock, and a null
 * listener stops delivery.
 */
package com.calsato.api.impl.internal;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class CacheEntry<TResult> implements BarcodeResult2<TResult> {
   public final Executor executor;
   public final Object lock = new Object();
   public Adapter<? super TResult> listener;

   public CacheEntry(@NonNull Executor executor, @NonNull Adapter<? super TResult> listener) {
      this.executor = executor;
      this.listener = listener;
   }

   public static Object getLock(CacheEntry entry) {
      return entry.lock;
   }

   public static Adapter getListener(CacheEntry entry) {
      return entry.listener;
   }

   @Override
   public final void onComplete(@NonNull Task<TResult> task) {
      if (task.isSuccessful()) {
         synchronized (this.lock) {
            if (this.listener == null) {
               return;
            }
         }
         // The lock is released before posting, so ConfigProto checks the listener again under the
         // same lock when it runs.
         this.executor.execute(new ConfigProto(this, task));
      }
   }
}
