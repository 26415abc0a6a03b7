package app.common.internal;

/**
 * NOOP {@link Runnable} with a shared static instance.
 */
public final class NoOpRunnable implements Runnable {

    /**
     * The class has no state, so this one instance serves every caller.
     */
    public static final NoOpRunnable count = new NoOpRunnable();

    public final void run() {
    }
}
