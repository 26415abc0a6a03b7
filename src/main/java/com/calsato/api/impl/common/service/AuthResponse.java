package com.calsato.api.impl.common.service;

import androidx.annotation.Nullable;

import app.signin.parcel.AuthRequest;

/** A client's connection as its call telemetry sees it. */
public interface AuthResponse {

    /** The telemetry settings of this connection, if the service sent any. */
    @Nullable
    AuthRequest getAuthRequest();

    boolean hasError();

    boolean isSuccess();

    int getResultCode();
}
