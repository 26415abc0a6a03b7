/*
 * The entry point for reporting an ItemList. Static fields tie a client key and the
 * AgreementCallback factory into one Api that every instance passes to ClientBase. report builds
 * an operation that needs the TELEMETRY feature and wraps the list in an ActivityRouter. It
 * returns the Task given back by doWrite, which ActivityRouter completes with null once the remote
 * call returns.
 */
package app.api.service.client.internal.parcel.service;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.Feature;
import app.api.service.client.internal.scope.ClientBase;
import app.api.service.client.internal.scope.builder.Api;
import app.api.service.client.internal.scope.builder.ClientFactory;
import app.api.service.client.internal.scope.builder.ClientKey;
import app.signin.parcel.ItemList;
import app.signin.parcel.CachePolicy;
import app.api.service.client.internal.parcel.Context2;
import app.api.service.client.internal.scope.fragment.ConnectionData;
import app.api.service.client.base.proxy.Features;

public final class ServiceRequest extends ClientBase<CachePolicy> implements Context2 {

    public static final int FEATURE = 0;

    public static final ClientKey<Adapter> CLIENT_KEY = new ClientKey<>();

    /**
     * Because these fields are static, every ServiceRequest hands the same Api, key and factory to
     * ClientBase.
     */
    public static final ClientFactory<Adapter, CachePolicy> CLIENT_BUILDER = new AgreementCallback();

    public static final Api<CachePolicy> API = new Api<>(
            "ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

    public ServiceRequest(Context context, CachePolicy options) {
        super(context, API, options, ClientBase.Settings.SETTINGS);
    }

    @Override
    public final Task<Void> report(ItemList barcodeResult) {
        ConnectionData.Builder builder = ConnectionData.builder();
        builder.setFeatures(new Feature[]{Features.TELEMETRY});
        builder.setEnabled(false);
        // The binder call does not happen here; ActivityRouter runs it later with the connected
        // Adapter and that call's TaskCompletionSource.
        builder.setOperation(new ActivityRouter(barcodeResult));
        return doWrite(builder.build());
    }
}
