/*
 * Argument-free notification callback, fired by CountingLabelWrapper after a task succeeds.
 */
package com.calsato.api.impl.internal;

public interface StringDecoder {
   void onFinished();
}
