/*
 * Internal completion listener that ClientFactory queues and calls with the finished task.
 */
package com.calsato.api.impl.internal;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

public interface BarcodeResult2<TResult> {
   void onComplete(@NonNull Task<TResult> task);
}
