/*
 * Success callback that receives the result value of a task once it has succeeded.
 */
package com.calsato.api.impl.internal;

public interface Adapter<TResult> {
   void onSuccess(TResult result);
}
