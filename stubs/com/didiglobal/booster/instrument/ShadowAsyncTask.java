/*
 * Stand-in for the Booster build-time instrumentation library (com.didiglobal.booster.instrument), which is not
 * served: a small working replacement with only the members that the app calls.
 */
package com.didiglobal.booster.instrument;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/** Lets the idle threads of AsyncTask's pool time out. */
public final class ShadowAsyncTask {

    private ShadowAsyncTask() {
    }

    public static void optimizeAsyncTaskExecutor() {
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        if (executor instanceof ThreadPoolExecutor) {
            ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
        }
    }
}
