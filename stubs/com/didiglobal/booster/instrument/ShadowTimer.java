/*
 * Stand-in for the Booster build-time instrumentation library (com.didiglobal.booster.instrument), which is not
 * served: a small working replacement with only the members that the app calls.
 */
package com.didiglobal.booster.instrument;

import java.util.Timer;

/** A Timer whose thread is named with the prefix of the class that made it. */
public class ShadowTimer extends Timer {

    public ShadowTimer(String prefix) {
        super(prefix);
    }
}
