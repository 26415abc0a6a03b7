/*
 * Adapter that ignores the success result and signals the wrapped StringDecoder through
 * onFinished.
 */
package com.calsato.api.impl.internal;

public final class CountingLabelWrapper implements Adapter {
   public final StringDecoder listener;

   public CountingLabelWrapper(CacheUtil owner, StringDecoder listener) {
      this.listener = listener;
   }

   @Override
   public final void onSuccess(Object result) {
      this.listener.onFinished();
   }
}
