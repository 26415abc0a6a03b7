package app.common.internal;

/** Runs the tasks handed to the threads that ThreadFactoryWrapper makes. */
public final class Threads {

    private Threads() {
    }

    /** Runs the task on the calling thread. */
    public static void run(Runnable runnable) {
        runnable.run();
    }
}
