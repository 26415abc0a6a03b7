/*
 * A client that binds to a remote service identified by a fixed descriptor and start action. It
 * turns the returned binder into an AgreementProvider, either the in-process instance or a new
 * proxy. The CachePolicy given at construction is supplied to the connection as a Bundle. The
 * minimum version and the feature list are fixed constants.
 */
package app.api.service.client.internal.parcel.service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.service.client.internal.parcel.BaseClient;
import app.signin.parcel.CachePolicy;
import app.api.service.client.internal.parcel.ConnectionListener;
import api.internal.lifecycle.fragment.ConnectionCallbacks;
import com.google.android.gms.common.Feature;
import app.api.service.client.base.proxy.Features;

public final class Adapter extends BaseClient {

    public final CachePolicy cachePolicy;

    public Adapter(Context context, Looper looper, ConnectionListener baseConnectionCallbacks, CachePolicy cachePolicy, ConnectionCallbacks baseOnConnectionFailedListener, app.core.platform.services.signin.parcel.ServiceRequest clientSettings) {
        super(context, looper, 270, baseConnectionCallbacks, baseOnConnectionFailedListener, clientSettings);
        this.cachePolicy = cachePolicy;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    @Nullable
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy, so callers must allow for a missing
        // interface.
        if (iBinder == null) {
            return null;
        }

        // Reuse the local interface when the binder lives in this process
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // The lookup returns a usable object only when an object of this type was registered under
        // the same descriptor in this process.
        if (queryLocalInterface instanceof AgreementProvider) {
            return (AgreementProvider) queryLocalInterface;
        }

        // Otherwise the binder belongs to another process, and calls go through the proxy's
        // transact.
        return new AgreementProvider(iBinder);
    }

    @Override
    @NonNull
    public final String getServiceDescriptor() {
        // Must stay equal to the string used in createServiceInterface and passed to
        // AgreementProvider's superclass, or the local lookup and the proxy name different
        // interfaces.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    @NonNull
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final Bundle getExtraArgs() {
        // A new Bundle is built from cachePolicy on every call, and a null policy from the
        // constructor fails here with NullPointerException.
        return this.cachePolicy.toBundle();
    }

    @Override
    public final boolean isTelemetryClient() {
        return true;
    }

    @Override
    public final Feature[] getFeatures() {
        return Features.FEATURES;
    }
}
