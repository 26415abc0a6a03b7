package app.network.api.call.request.adapter;

import app.network.api.http.ApiRequest;

import app.tasks.Cancelable;
import app.tasks.ServiceClient;

public abstract class CallAdapter<T> {
    public ServiceClient serviceClient;

    public static final ServiceClient getServiceClient(CallAdapter<?> adapter) {
        return adapter.serviceClient;
    }

    public final ApiRequest<?> getRequest() {
        throw null;
    }

    public abstract Cancelable adapt(ServiceClient serviceClient);
}
