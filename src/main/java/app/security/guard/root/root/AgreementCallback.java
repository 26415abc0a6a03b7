package app.security.guard.root.root;

import android.util.Log;

/** Log of the root and tamper checks: what each check found. */
public final class AgreementCallback {
    public static final String TAG = "RootCheck";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(Throwable e) {
        Log.d(TAG, "check failed", e);
    }

    public static void report(String finding) {
        Log.w(TAG, finding);
    }

    public static void trace(String message) {
        Log.v(TAG, message);
    }
}
