package app.common.internal;

import java.util.concurrent.Executor;

/** A Runnable that will be added to the SerialExecutor task queue. */
public final class QueuedRunnable {
    /**
     * Each queued task keeps its own executor, so queued work may run on different executors.
     */
    public final Executor executor;
    public final Runnable runnable;

    public QueuedRunnable(Executor executor, Runnable runnable, ExecutionOptions options) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
