package app.tracker.support;

/** Told by the splash whether it may skip the wait; used in place of the splash ad. */
public interface OnStateListener {
    void onState(boolean canSkipWait);
}
