/*
 * Runnable posted by CacheEntry that delivers a successful task's result to the entry's Adapter,
 * after checking under the entry's lock that the Adapter is still set.
 */
package com.calsato.api.impl.internal;

import com.google.android.gms.tasks.Task;

public final class ConfigProto implements Runnable {
   public final CacheEntry entry;
   public final Task task;

   public ConfigProto(CacheEntry entry, Task task) {
      this.entry = entry;
      this.task = task;
   }

   @Override
   public final void run() {
      synchronized (CacheEntry.getLock(this.entry)) {
         CacheEntry entry = this.entry;
         if (CacheEntry.getListener(entry) != null) {
            CacheEntry.getListener(entry).onSuccess(this.task.getResult());
         }
      }
   }
}
