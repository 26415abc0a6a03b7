package app.config.remote;

/**
 * Whether the remote config loader was asked for during the config timer: -2 once a timer pass found
 * it ready; the timer then runs it when its time is up.
 */
public final class RemoteSyncState {
    private static volatile int state;

    public static int getState() {
        return state;
    }

    public static void trigger() {
        state = -2;
    }
}
