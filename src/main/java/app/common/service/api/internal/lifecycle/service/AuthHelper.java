package app.common.service.api.internal.lifecycle.service;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.signin.parcel.SignInResult;

/** A client that asks its service for access once sign-in has finished. */
public interface AuthHelper {
    void requestService(SignInResult result, Set<Scope> scopes);
}
