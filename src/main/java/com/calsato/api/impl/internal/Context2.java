/*
 * StringDecoder whose onFinished cancels the source taken from its ApplicationHolder.
 */
package com.calsato.api.impl.internal;

public final class Context2 implements StringDecoder {
   public final ApplicationHolder holder;

   public Context2(ApplicationHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onFinished() {
      ApplicationHolder.getSource(this.holder).cancel();
   }
}
