package com.calsato.api.impl.internal;

import com.google.android.gms.tasks.Task;

/** Runs a failure listener of CacheKey with the task's exception. */
public final class IntCountingArrayAdapter implements Runnable {
   public final CacheKey key;
   public final Task task;

   public IntCountingArrayAdapter(CacheKey key, Task task) {
      this.key = key;
      this.task = task;
   }

   @Override
   public final void run() {
      synchronized (CacheKey.getLock(this.key)) {
         if (CacheKey.getListener(this.key) != null) {
            CacheKey.getListener(this.key).onFailure(this.task.getException());
         }
      }
   }
}
