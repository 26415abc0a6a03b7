package com.calsato.api.impl.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/** Completion source whose task is canceled when its token is. */
public final class ApplicationHolder<TResult> {
   public final CreateTableD<TResult> source = new CreateTableD<>();

   public ApplicationHolder(@NonNull AgreementProvider token) {
      token.addOnCompleteListener(new Context2(this));
   }

   public static CreateTableD getSource(ApplicationHolder holder) {
      return holder.source;
   }

   @NonNull
   public Task<TResult> getTask() {
      return this.source;
   }
}
