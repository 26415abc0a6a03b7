/*
 * Abstract base for adapters that turn a Retrofit service client into a Cancelable.
 */
package app.network.api.call.request.adapter;

import app.logging.api.ApiRequest;

import app.tasks.Cancelable;
import retrofit2.Retrofit;

public abstract class CallAdapter<T> {
    public Retrofit serviceClient;

    /**
     * Static accessor for another adapter's serviceClient field.
     */
    public static final Retrofit getServiceClient(CallAdapter<?> adapter) {
        return adapter.serviceClient;
    }

    public final ApiRequest<?> getRequest() {
        throw null;
    }

    public abstract Cancelable adapt(Retrofit serviceClient);
}
