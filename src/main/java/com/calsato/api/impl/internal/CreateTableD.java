package com.calsato.api.impl.internal;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The task that AssetNames and CacheUtil hand out: completed once, by a result, an exception or a
 * cancel, then its queued listeners run on their executors.
 */
public final class CreateTableD<TResult> extends Task<TResult> {
   public final Object lock = new Object();
   public final ClientFactory<TResult> listeners = new ClientFactory<>();
   public boolean complete;
   public volatile boolean canceled;
   @Nullable
   public TResult result;
   @Nullable
   public Exception exception;

   public final void setResult(@Nullable TResult result) {
      synchronized (this.lock) {
         checkNotComplete();
         this.complete = true;
         this.result = result;
      }
      this.listeners.dispatch(this);
   }

   public final boolean trySetResult(@Nullable TResult result) {
      synchronized (this.lock) {
         if (this.complete) {
            return false;
         }
         this.complete = true;
         this.result = result;
      }
      this.listeners.dispatch(this);
      return true;
   }

   public final void setException(@NonNull Exception exception) {
      Preconditions.checkNotNull(exception, "Exception must not be null");
      synchronized (this.lock) {
         checkNotComplete();
         this.complete = true;
         this.exception = exception;
      }
      this.listeners.dispatch(this);
   }

   public final boolean cancel() {
      synchronized (this.lock) {
         if (this.complete) {
            return false;
         }
         this.complete = true;
         this.canceled = true;
      }
      this.listeners.dispatch(this);
      return true;
   }

   private void checkNotComplete() {
      if (this.complete) {
         throw DuplicateTaskCompletionException.of(this);
      }
   }

   private void flushIfComplete() {
      synchronized (this.lock) {
         if (!this.complete) {
            return;
         }
      }
      this.listeners.dispatch(this);
   }

   @NonNull
   public final Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull Adapter<? super TResult> listener) {
      this.listeners.addListener(new CacheEntry<>(executor, listener));
      flushIfComplete();
      return this;
   }

   @NonNull
   @Override
   public final Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
      return addOnSuccessListener(executor, (Adapter<TResult>) listener::onSuccess);
   }

   @NonNull
   @Override
   public final Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
      return addOnSuccessListener(NodeVisitor.EXECUTOR, listener);
   }

   /** Runs on the main thread; the listener is not removed when the activity stops. */
   @NonNull
   @Override
   public final Task<TResult> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TResult> listener) {
      return addOnSuccessListener(NodeVisitor.EXECUTOR, listener);
   }

   @NonNull
   @Override
   public final Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
      this.listeners.addListener(new CacheKey<>(executor, listener::onFailure));
      flushIfComplete();
      return this;
   }

   @NonNull
   @Override
   public final Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
      return addOnFailureListener(NodeVisitor.EXECUTOR, listener);
   }

   /** Runs on the main thread; the listener is not removed when the activity stops. */
   @NonNull
   @Override
   public final Task<TResult> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
      return addOnFailureListener(NodeVisitor.EXECUTOR, listener);
   }

   @NonNull
   @Override
   public final Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
      this.listeners.addListener(new ConnectionData<>(executor, listener::onComplete));
      flushIfComplete();
      return this;
   }

   @NonNull
   @Override
   public final Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
      return addOnCompleteListener(NodeVisitor.EXECUTOR, listener);
   }

   @Nullable
   @Override
   public final Exception getException() {
      synchronized (this.lock) {
         return this.exception;
      }
   }

   @Override
   public final TResult getResult() {
      synchronized (this.lock) {
         checkResultReady();
         if (this.exception != null) {
            throw new RuntimeExecutionException(this.exception);
         }
         return this.result;
      }
   }

   @Override
   public final <X extends Throwable> TResult getResult(@NonNull Class<X> type) throws X {
      synchronized (this.lock) {
         checkResultReady();
         if (type.isInstance(this.exception)) {
            throw type.cast(this.exception);
         }
         if (this.exception != null) {
            throw new RuntimeExecutionException(this.exception);
         }
         return this.result;
      }
   }

   private void checkResultReady() {
      Preconditions.checkState(this.complete, "Task is not yet complete");
      if (this.canceled) {
         throw new CancellationException("Task is already canceled.");
      }
   }

   @Override
   public final boolean isCanceled() {
      return this.canceled;
   }

   @Override
   public final boolean isComplete() {
      synchronized (this.lock) {
         return this.complete;
      }
   }

   @Override
   public final boolean isSuccessful() {
      synchronized (this.lock) {
         return this.complete && !this.canceled && this.exception == null;
      }
   }
}
