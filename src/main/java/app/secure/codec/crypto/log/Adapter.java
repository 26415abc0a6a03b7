package app.secure.codec.crypto.log;

import android.util.Log;

/** Log of the cipher failures. */
public final class Adapter {

    public static void report(Throwable e) {
        Log.w("RsaCipher", e);
    }
}
