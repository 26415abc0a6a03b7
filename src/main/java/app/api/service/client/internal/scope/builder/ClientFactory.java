package app.api.service.client.internal.scope.builder;

import android.content.Context;
import android.os.Looper;

import api.internal.lifecycle.fragment.ConnectionCallbacks;
import app.api.service.client.internal.parcel.ConnectionListener;
import app.core.platform.services.signin.parcel.ServiceRequest;

/** Builds the client of an Api from its options. */
public abstract class ClientFactory<C extends Client, O> {

    public abstract C create(Context context, Looper looper, ConnectionListener connectionListener, O options, ConnectionCallbacks connectionCallbacks, ServiceRequest clientSettings);
}
