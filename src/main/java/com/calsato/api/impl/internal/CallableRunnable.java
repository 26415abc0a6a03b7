/*
 * Runnable that calls a Callable and stores its return value, or its failure, in a CreateTableD.
 */
package com.calsato.api.impl.internal;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
   public final Callable callable;
   public final CreateTableD source;

   public CallableRunnable(CreateTableD source, Callable callable) {
      this.source = source;
      this.callable = callable;
   }

   @Override
   public final void run() {
      try {
         this.source.setResult(this.callable.call());
      } catch (Exception e) {
         this.source.setException(e);
      } catch (Throwable e) {
         // Errors and other Throwables that are not Exceptions are wrapped in a RuntimeException,
         // so the source still settles as failed.
         this.source.setException(new RuntimeException(e));
      }
   }
}
