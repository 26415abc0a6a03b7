/*
 * Stand-in for the Booster build-time instrumentation library (com.didiglobal.booster.instrument), which is not
 * served: a small working replacement with only the members that the app calls.
 */
package com.didiglobal.booster.instrument;

/** A Thread whose name carries the prefix of the class that made it. */
public class ShadowThread extends Thread {

    public ShadowThread(Runnable target, String prefix) {
        super(target, makeThreadName("", prefix));
    }

    public ShadowThread(Runnable target, String name, String prefix) {
        super(target, makeThreadName(name, prefix));
    }

    public static String makeThreadName(String name, String prefix) {
        if (name == null || name.isEmpty()) {
            return prefix;
        }
        return prefix == null || prefix.isEmpty() ? name : name + "#" + prefix;
    }

    public static Thread setThreadName(Thread thread, String prefix) {
        thread.setName(makeThreadName(thread.getName(), prefix));
        return thread;
    }
}
