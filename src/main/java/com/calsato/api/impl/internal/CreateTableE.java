/*
 * Executor that posts each command to the main thread's message queue through a Handler, so
 * commands run later, in the order they were posted.
 */
package com.calsato.api.impl.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.calsato.api.impl.platform.os.LooperHandler;

import java.util.concurrent.Executor;

public final class CreateTableE implements Executor {
   public final Handler handler = new LooperHandler(Looper.getMainLooper());

   @Override
   public final void execute(@NonNull Runnable command) {
      this.handler.post(command);
   }
}
