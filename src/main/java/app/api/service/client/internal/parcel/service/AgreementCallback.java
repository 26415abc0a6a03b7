/*
 * The factory held by the Api to build Adapter clients. create narrows the untyped options to
 * CachePolicy and forwards each other argument unchanged to the Adapter constructor.
 */
package app.api.service.client.internal.parcel.service;

import android.content.Context;
import android.os.Looper;

import app.signin.parcel.CachePolicy;
import app.api.service.client.internal.parcel.ConnectionListener;
import api.internal.lifecycle.fragment.ConnectionCallbacks;
import app.api.service.client.internal.scope.builder.Client;
import app.api.service.client.internal.scope.builder.ClientFactory;

public final class AgreementCallback extends ClientFactory {

    public AgreementCallback() {
    }

    @Override
    public final Client create(Context context, Looper looper, ConnectionListener baseConnectionCallbacks, Object options, ConnectionCallbacks baseOnConnectionFailedListener, app.core.platform.services.signin.parcel.ServiceRequest clientSettings) {
        // Options that are not a CachePolicy throw ClassCastException here, while null passes the
        // cast and reaches Adapter unchecked.
        CachePolicy options2 = (CachePolicy) options;
        return new Adapter(context, looper, baseConnectionCallbacks, options2, baseOnConnectionFailedListener, clientSettings);
    }
}
