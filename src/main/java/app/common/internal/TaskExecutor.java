package app.common.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.calsato.api.impl.platform.os.LooperHandler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Holds a handler on a background looper thread and submits work to a shared executor.
 */
public class TaskExecutor {

    @GuardedBy("lock")
    @Nullable
    public static TaskExecutor instance;
    public static final Object lock = new Object();

    public Handler handler;

    public TaskExecutor(Looper looper) {
        handler = new LooperHandler(looper);
    }

    /** Returns the shared executor. */
    @NonNull
    public static Executor getExecutor() {
        return MLTaskExecutor.workerThreadExecutor();
    }

    /** Returns the handler of the given instance. */
    public static Handler getHandler(TaskExecutor taskExecutor) {
        return taskExecutor.handler;
    }

    /** Returns the executor and handler singleton static instance. */
    @NonNull
    public static TaskExecutor getInstance() {
        // Lazy creation under the lock means only one looper thread is ever started, even when
        // first calls race.
        synchronized (lock) {
            if (instance == null) {
                ShadowHandlerThread handlerThread = new ShadowHandlerThread("MLHandler", 9,"\u200bcom.google.mlkit.common.sdkinternal.MLTaskExecutor");
                ShadowThread.setThreadName(handlerThread,"\u200bcom.google.mlkit.common.sdkinternal.MLTaskExecutor");
                // The thread must be started before its looper is requested.
                handlerThread.start();

                Looper looper = handlerThread.getLooper();
                instance = new TaskExecutor(looper);
            }
            return instance;
        }
    }

    /**
     * Runs the given callable on the executor and returns a {@link Task}
     * representing its outcome.
     */
    @NonNull
    public <ResultT> Task<ResultT> submit(@NonNull Callable<ResultT> callable) {
        TaskCompletionSource<ResultT> taskCompletionSource = new TaskCompletionSource<>();
        // CallableRunnable receives the completion source so the callable's outcome reaches the
        // returned task.
        execute(new CallableRunnable(callable, taskCompletionSource));
        return taskCompletionSource.getTask();
    }

    /** See {@link Executor#execute(Runnable)}. */
    public void execute(@NonNull Runnable runnable) {
        // Work always goes to the shared executor; the looper handler is not used by submit or
        // execute.
        getExecutor().execute(runnable);
    }
}
