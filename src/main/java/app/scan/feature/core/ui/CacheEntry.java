/*
 * Executor that runs each submitted Runnable on the main thread by posting it to a Handler bound
 * to the main Looper.
 */
package app.scan.feature.core.ui;

import android.os.Handler;
import android.os.Looper;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class CacheEntry extends Context2 {

    public CacheEntry() {
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void execute( Runnable runnable) {
        Intrinsics.checkNotNull(runnable, StringDecoder.decode(""));
        // post queues the task and returns at once, so callers never block.
        this.getHandler().post(runnable);
    }



}
