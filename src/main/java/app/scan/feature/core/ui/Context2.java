/*
 * Executor that forwards each Runnable to a Handler supplied at construction, so tasks run on that
 * Handler's Looper thread. The Handler never changes and getHandler exposes it to subclasses such
 * as CacheEntry.
 */
package app.scan.feature.core.ui;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public class Context2  implements Executor {
    public final Handler handler;
    public Context2(Handler handler) {
        Intrinsics.checkNotNull(handler, StringDecoder.decode(""));
        this.handler=handler;
    }

    @Override
    public void execute(Runnable runnable) {
        Intrinsics.checkNotNull(runnable, StringDecoder.decode(""));
        this.handler.post(runnable);
    }


    public final Handler getHandler() {
        return this.handler;
    }
}
