package com.calsato.api.impl.internal;

import androidx.annotation.NonNull;

public interface AgreementCallback<TResult> {
   void onComplete(@NonNull Task<TResult> task);
}
