/*
 * Stand-in for the Booster build-time instrumentation library (com.didiglobal.booster.instrument), which is not
 * served: a small working replacement with only the members that the app calls.
 */
package com.didiglobal.booster.instrument;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A ThreadPoolExecutor whose threads carry a name prefix and whose idle core threads may time out. */
public class ShadowThreadPoolExecutor extends ThreadPoolExecutor {

    public ShadowThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue, String prefix, boolean optimize) {
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, ShadowExecutors.namedFactory(null, prefix),
                prefix, optimize);
    }

    public ShadowThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, String prefix, boolean optimize) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                ShadowExecutors.namedFactory(threadFactory, prefix));
        if (optimize && keepAliveTime > 0) {
            allowCoreThreadTimeOut(true);
        }
    }
}
