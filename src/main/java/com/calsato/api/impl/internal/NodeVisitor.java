package com.calsato.api.impl.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class NodeVisitor {
   /** Runs commands on the main thread. */
   @NonNull
   public static final Executor EXECUTOR = new CreateTableE();

   static {
      new CachePolicy();
   }
}
