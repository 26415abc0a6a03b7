package com.calsato.api.impl.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Queued complete listener: hands every finished task to its callback on the executor. */
public final class ConnectionData<TResult> implements BarcodeResult2<TResult> {
   public final Executor executor;
   public final Object lock = new Object();
   public AgreementCallback<TResult> callback;

   public ConnectionData(@NonNull Executor executor, @NonNull AgreementCallback<TResult> callback) {
      this.executor = executor;
      this.callback = callback;
   }

   public static Object getLock(ConnectionData connection) {
      return connection.lock;
   }

   public static AgreementCallback getCallback(ConnectionData connection) {
      return connection.callback;
   }

   @Override
   public final void onComplete(@NonNull Task<TResult> task) {
      synchronized (this.lock) {
         if (this.callback == null) {
            return;
         }
      }
      this.executor.execute(new ArrayEncoder(this, task));
   }
}
