package com.calsato.api.impl.internal;

import androidx.annotation.NonNull;

public interface BarcodeResult2<TResult> {
   void onComplete(@NonNull Task<TResult> task);
}
