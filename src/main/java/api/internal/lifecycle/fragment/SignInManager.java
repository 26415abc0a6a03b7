/*
 * Tracks one client's sign-in: onSuccess stores the result and scopes, and delivery to the auth
 * helper happens only once a result is stored and resultReceived is set. Failures, including null
 * success payloads, go to the client looked up by clientKey in the adapter's client map. onResult
 * does no work itself but posts it to the adapter's handler. Static helpers expose the key, the
 * helper and the flag to other code.
 */
package api.internal.lifecycle.fragment;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.common.service.api.internal.lifecycle.service.AuthHelper;
import app.availability.signature.ParcelableResult;
import app.common.service.api.internal.util.ClientBase;
import app.signin.parcel.SignInResult;
import app.api.service.client.internal.scope.builder.ClientKey;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInManager implements ClientBase.SignInCallback, SignInListener {

    public final Adapter adapter;
    @Nullable
    public SignInResult signInResult;
    @Nullable
    public Set<Scope> scopes;
    /**
     * Set only through markResultReceived; together with a non-null signInResult it gates
     * deliverResult.
     */
    public boolean resultReceived;
    public final AuthHelper authHelper;
    public final ClientKey<?> clientKey;

    public SignInManager(Adapter adapter, AuthHelper authHelper, ClientKey clientKey) {
        this.adapter = adapter;
        signInResult = null;
        scopes = null;
        resultReceived = false;
        this.authHelper = authHelper;
        this.clientKey = clientKey;
    }

    public static void deliverResult(SignInManager manager) {
        manager.deliverResult();
    }

    @WorkerThread
    public final void deliverResult() {
        // Both checks are needed: without the flag a stored result would be sent early, and
        // without a result there is nothing to request with.
        if (resultReceived) {
            final SignInResult result = signInResult;
            if (result != null) {
                authHelper.requestService(result, scopes);
            }
        }
    }

    @Override
    @WorkerThread
    public final void onError(ParcelableResult result) {
        // Failures go to the client registered under clientKey. If no client is registered,
        // the error is dropped.
        ApiClient apiClient = Adapter.getClients(adapter).get(clientKey);
        if (apiClient != null) {
            apiClient.handleSignInFailure(result);
        }
    }

    @Override
    @WorkerThread
    public final void onSuccess(@Nullable final SignInResult signInResult, @Nullable final Set<Scope> scopeSet) {
        // A null in either argument counts as failure, so the manager never stores half a result.
        if (signInResult == null || scopeSet == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            onError(new ParcelableResult(4));
        } else {
            this.signInResult = signInResult;
            this.scopes = scopeSet;
            // Forwards now only if resultReceived is already set; otherwise the stored pair waits
            // for a later deliverResult call.
            deliverResult();
        }
    }

    // Handles the result on the adapter's handler.
    @Override
    public final void onResult(@NonNull ParcelableResult result) {
        Adapter.getHandler(adapter).post(new BarcodeCreator(this, result));
    }

    public static ClientKey getClientKey(SignInManager manager) {
        return manager.clientKey;
    }
    public static AuthHelper getAuthHelper(SignInManager manager) {
        return manager.authHelper;
    }

    public static void markResultReceived(SignInManager manager, boolean b) {
        manager.resultReceived = true;
    }
}
