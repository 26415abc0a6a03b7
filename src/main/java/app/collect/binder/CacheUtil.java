/*
 * Handler subclass that only passes a Looper, and optionally a Callback, to Handler.
 */
package app.collect.binder;

import android.os.Handler;
import android.os.Looper;

public class CacheUtil extends Handler {
    public CacheUtil(Looper looper) {
        super(looper);
    }

    public CacheUtil(Looper looper, Callback callback) {
        super(looper, callback);
    }

}
