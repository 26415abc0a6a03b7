package com.calsato.api.impl.internal;

import androidx.annotation.NonNull;

/** A cancellation token: isComplete once cancellation was requested. */
public abstract class AgreementProvider {
   @NonNull
   public abstract AgreementProvider addOnCompleteListener(@NonNull StringDecoder listener);

   public abstract boolean isComplete();
}
