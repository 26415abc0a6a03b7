/*
 * Lazily created, lock-guarded queue of completion listeners that dispatch drains. Each listener
 * is removed under the lock but called outside it, so any listener added during a drain is run by
 * the same loop.
 */
package com.calsato.api.impl.internal;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ClientFactory<TResult> {
   public Queue<BarcodeResult2<TResult>> completionListeners;
   public boolean executing;
   public final Object lock = new Object();

   public final void dispatch(@NonNull Task<TResult> task) {
      synchronized (this.lock) {
         // A second dispatch that arrives while a drain is running returns at once; the running
         // loop calls whatever has been queued.
         if (this.completionListeners == null || this.executing) {
            return;
         }
         this.executing = true;
      }
      while (true) {
         BarcodeResult2<TResult> listener;
         synchronized (this.lock) {
            listener = this.completionListeners.poll();
            if (listener == null) {
               this.executing = false;
               return;
            }
         }
         listener.onComplete(task);
      }
   }

   public final void addListener(@NonNull BarcodeResult2<TResult> listener) {
      synchronized (this.lock) {
         if (this.completionListeners == null) {
            this.completionListeners = new ArrayDeque<>();
         }
         this.completionListeners.add(listener);
      }
   }
}
