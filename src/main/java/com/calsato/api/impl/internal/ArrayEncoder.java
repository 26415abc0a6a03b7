/*
 * Runnable that hands a finished task to the completion callback stored in a ConnectionData. It
 * reads and invokes that callback while holding the connection's lock, so a callback that has been
 * set to null by then is skipped.
 */
package com.calsato.api.impl.internal;

import com.google.android.gms.tasks.Task;

public final class ArrayEncoder implements Runnable {
   public final ConnectionData connection;
   public final Task task;

   public ArrayEncoder(ConnectionData connection, Task task) {
      this.connection = connection;
      this.task = task;
   }

   @Override
   public final void run() {
      synchronized (ConnectionData.getLock(this.connection)) {
         ConnectionData connection = this.connection;
         if (ConnectionData.getCallback(connection) != null) {
            ConnectionData.getCallback(connection).onComplete(this.task);
         }
      }
   }
}
