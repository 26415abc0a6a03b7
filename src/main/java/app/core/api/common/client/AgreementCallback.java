/*
 * Builds the Play services sign-in client for an API. buildClient casts the supplied options to
 * AgreementProvider and then creates a SignInClientImpl. That client gets the context, looper and
 * client settings, a bundle made from those same settings, and the connection callbacks and
 * failure listener.
 */
package app.core.api.common.client;

import android.content.Context;
import android.os.Looper;

public final class AgreementCallback extends com.google.android.gms.common.api.Api.AbstractClientBuilder {

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Options must be an AgreementProvider or null, or the cast throws ClassCastException.
        AgreementProvider agreementOptions = (AgreementProvider) options;

        return new com.google.android.gms.signin.internal.SignInClientImpl(context, looper, true, clientSettings, com.google.android.gms.signin.internal.SignInClientImpl.createBundleFromClientSettings(clientSettings), connectionCallbacks, onConnectionFailedListener);
    }
}
