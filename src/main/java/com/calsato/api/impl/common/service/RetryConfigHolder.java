package com.calsato.api.impl.common.service;

import androidx.annotation.Nullable;

/** Holds the telemetry settings in force; none until the service sends them. */
public final class RetryConfigHolder {

    public static final RetryConfigHolder INSTANCE = new RetryConfigHolder();

    @Nullable
    public volatile RetryPolicy policy;

    public static RetryConfigHolder getInstance() {
        return INSTANCE;
    }

    @Nullable
    public RetryPolicy getPolicy() {
        return policy;
    }
}
