package app.common.internal;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Executes submitted tasks one at a time. This maintains a queue of tasks while one is active,
 * and only submits one task at a time to its executor.
 */
public class SerialExecutor {
    public final Object lock = new Object();

    @GuardedBy("lock")
    public final Queue tasks = new ArrayDeque();

    // Whether a task is currently active
    @GuardedBy("lock")
    public boolean active;

    public final AtomicReference executorRef = new AtomicReference(null);

    public static void scheduleNextOf(SerialExecutor serialExecutor) {
        serialExecutor.scheduleNext();
    }

    public static AtomicReference getExecutorRef(SerialExecutor serialExecutor) {
        return serialExecutor.executorRef;
    }

    public final void scheduleInternal(Executor executor, Runnable runnable) {
        GuardedRunnable guardedRunnable = new GuardedRunnable(this, runnable);
        try {
            executor.execute(guardedRunnable);
        } catch (RejectedExecutionException e) {
            scheduleNext();
        }
    }

    /** Submits the next queued task, or marks the executor inactive if none is left. */
    public final void scheduleNext() {
        QueuedRunnable queuedRunnable;
        synchronized (lock) {
            if (tasks.isEmpty()) {
                active = false;
                return;
            }
            queuedRunnable = (QueuedRunnable) tasks.remove();
        }
        // Scheduling happens outside the lock so it is not held while the executor accepts or runs
        // the task.
        scheduleInternal(queuedRunnable.executor, queuedRunnable.runnable);
    }

    /** See {@link Executor#execute(Runnable)}. */
    public void execute(@NonNull Executor executor, @NonNull Runnable command) {
        synchronized (lock) {
            // While a task is active, new work is queued with its own executor and runs in FIFO
            // order.
            if (active) {
                tasks.add(new QueuedRunnable(executor, command, null));
                return;
            }
            // Set under the lock before scheduling so a concurrent execute queues instead of
            // running in parallel.
            active = true;
        }
        scheduleInternal(executor, command);
    }

}
