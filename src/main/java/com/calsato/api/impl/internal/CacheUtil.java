/*
 * AgreementProvider backed by a Void CreateTableD that complete() settles. Each StringDecoder that
 * is added gets notified on the main-thread executor when that source succeeds.
 */
package com.calsato.api.impl.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class CacheUtil extends AgreementProvider {
   public final CreateTableD<Void> source = new CreateTableD<>();

   @Override
   public final AgreementProvider addOnCompleteListener(@NonNull StringDecoder listener) {
      CreateTableD<Void> source = this.source;
      Executor executor = NodeVisitor.EXECUTOR;
      // The wrapper ignores the Void result and only calls onFinished on the listener.
      CountingLabelWrapper listener1 = new CountingLabelWrapper(this, listener);
      source.addOnSuccessListener(executor, listener1);
      return this;
   }

   public final void complete() {
      this.source.trySetResult((Void) null);
   }

   @Override
   public final boolean isComplete() {
      return this.source.isComplete();
   }
}
