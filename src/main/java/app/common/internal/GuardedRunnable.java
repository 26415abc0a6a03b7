package app.common.internal;

/**
 * A {@link Runnable} wrapper that runs the wrapped task inside a {@link ThreadScope} of the
 * given {@link SerialExecutor}.
 */
public final class GuardedRunnable implements Runnable {

    public final SerialExecutor count;
    public final Runnable initialized;

    public GuardedRunnable(SerialExecutor executor, Runnable runnable) {
        this.count = executor;
        this.initialized = runnable;
    }

    public final void run() {
        SerialExecutor executor = this.count;
        Runnable runnable = this.initialized;
        ThreadScope scope;
        // The scope is opened before the task, so the executor stays bound to this thread while it
        // runs.
        scope = new ThreadScope(executor, null);

        try {
            runnable.run();
        } catch (Throwable e) {
            // A failing close is ignored so the task's own throwable is the one rethrown.
            try {
                scope.close();
            } catch (Throwable closeError) {
            }

            throw e;
        }

        scope.close();
    }
}
