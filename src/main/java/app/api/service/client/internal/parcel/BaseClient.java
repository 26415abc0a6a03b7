package app.api.service.client.internal.parcel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.Feature;

import api.internal.lifecycle.fragment.ConnectionCallbacks;
import app.api.service.client.internal.scope.builder.Client;
import app.core.platform.services.signin.parcel.ServiceRequest;

/**
 * A client bound to one service of Google Play services: it binds the service's start action and
 * wraps the binder through createServiceInterface.
 */
public abstract class BaseClient implements Client {

    public final Context context;
    public final Looper looper;
    public final int apiId;
    public final ConnectionListener connectionListener;
    public final ConnectionCallbacks connectionCallbacks;
    @Nullable
    public final ServiceRequest clientSettings;
    @Nullable
    public IInterface service;
    @Nullable
    public ServiceConnection connection;
    /** Calls that came while the bind was under way: they run when it connects. */
    private final List<Runnable> waiting = new ArrayList<>();

    public BaseClient(Context context, Looper looper, int apiId, ConnectionListener connectionListener, ConnectionCallbacks connectionCallbacks, @Nullable ServiceRequest clientSettings) {
        this.context = context;
        this.looper = looper;
        this.apiId = apiId;
        this.connectionListener = connectionListener;
        this.connectionCallbacks = connectionCallbacks;
        this.clientSettings = clientSettings;
    }

    /** The oldest Google Play services version that has this service. */
    public abstract int getMinApkVersion();

    @Nullable
    public abstract IInterface createServiceInterface(IBinder iBinder);

    @NonNull
    public abstract String getServiceDescriptor();

    @NonNull
    public abstract String getStartServiceAction();

    public Bundle getExtraArgs() {
        return new Bundle();
    }

    public boolean isTelemetryClient() {
        return false;
    }

    public Feature[] getFeatures() {
        return new Feature[0];
    }

    /** The connected service; throws when not connected. */
    public IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for it to finish.");
        }
        return service;
    }

    @Override
    public void connect(Runnable onConnected, OnFailed onFailed) {
        if (service != null) {
            onConnected.run();
            return;
        }
        if (connection != null) {
            // Bound already, and not yet (or no longer) connected: this call waits for that connection
            waiting.add(onConnected);
            return;
        }
        int errorCode = app.availability.signature.Adapter.getInstance().getErrorCode(context, getMinApkVersion());
        if (errorCode != 0) {
            onFailed.onFailed(new IllegalStateException("Google Play services unavailable: " + errorCode));
            return;
        }
        Handler handler = new Handler(looper);
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                handler.post(() -> {
                    service = createServiceInterface(binder);
                    onConnected.run();
                    for (Runnable call : waiting) call.run();
                    waiting.clear();
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                handler.post(() -> service = null);
            }
        };
        Intent intent = new Intent(getStartServiceAction()).setPackage("com.google.android.gms");
        if (context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            connection = serviceConnection;
        } else {
            onFailed.onFailed(new IllegalStateException("Cannot bind " + getStartServiceAction()));
        }
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }
}
