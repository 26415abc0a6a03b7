package com.calsato.api.impl.common.service;

/** The app-wide telemetry settings: whether calls are reported, with timing, and how they are batched. */
public final class RetryPolicy {
    public final boolean enabled;
    public final boolean offlineAllowed;
    public final int timeoutMillis;
    public final int intervalMillis;
    public final int retryCount;

    public RetryPolicy(boolean enabled, boolean offlineAllowed, int timeoutMillis, int intervalMillis, int retryCount) {
        this.enabled = enabled;
        this.offlineAllowed = offlineAllowed;
        this.timeoutMillis = timeoutMillis;
        this.intervalMillis = intervalMillis;
        this.retryCount = retryCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isOfflineAllowed() {
        return offlineAllowed;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getIntervalMillis() {
        return intervalMillis;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
