/*
 * Stand-in for the crash library's native ANR hook (org.zalronor.crash.ndk.ANRCapture), whose native code is not
 * served and cannot load on the JVM: installing it does nothing here.
 */
package org.zalronor.crash.ndk;

public final class ANRCapture {

    public static void nativeInit() {
    }
}
