/*
 * Executor that runs each command at once on the calling thread.
 */
package com.calsato.api.impl.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class CachePolicy implements Executor {
   @Override
   public final void execute(@NonNull Runnable command) {
      command.run();
   }
}
