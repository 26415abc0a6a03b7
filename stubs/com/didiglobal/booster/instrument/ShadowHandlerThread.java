/*
 * Stand-in for the Booster build-time instrumentation library (com.didiglobal.booster.instrument), which is not
 * served: a small working replacement with only the members that the app calls.
 */
package com.didiglobal.booster.instrument;

import android.os.HandlerThread;

/** A HandlerThread named with the prefix of the class that made it. */
public class ShadowHandlerThread extends HandlerThread {

    public ShadowHandlerThread(String name, String prefix) {
        super(ShadowThread.makeThreadName(name, prefix));
    }

    public ShadowHandlerThread(String name, int priority, String prefix) {
        super(ShadowThread.makeThreadName(name, prefix), priority);
    }
}
