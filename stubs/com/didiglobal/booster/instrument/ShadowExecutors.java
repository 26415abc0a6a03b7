/*
 * Stand-in for the Booster build-time instrumentation library (com.didiglobal.booster.instrument), which is not
 * served: a small working replacement with only the members that the app calls.
 */
package com.didiglobal.booster.instrument;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** Executors whose threads carry a name prefix and whose idle threads time out. */
public final class ShadowExecutors {

    private static final long KEEP_ALIVE_SECONDS = 10L;

    private ShadowExecutors() {
    }

    public static ExecutorService newOptimizedFixedThreadPool(int threads, String prefix) {
        return new ShadowThreadPoolExecutor(threads, threads, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), prefix, true);
    }

    public static ExecutorService newOptimizedSingleThreadExecutor(String prefix) {
        return newOptimizedFixedThreadPool(1, prefix);
    }

    public static ExecutorService newOptimizedSingleThreadExecutor(ThreadFactory threadFactory, String prefix) {
        return new ShadowThreadPoolExecutor(1, 1, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                threadFactory, prefix, true);
    }

    static ThreadFactory namedFactory(ThreadFactory factory, String prefix) {
        return runnable -> {
            Thread thread = factory == null ? new Thread(runnable) : factory.newThread(runnable);
            return ShadowThread.setThreadName(thread, prefix);
        };
    }
}
