package app.data.cache.base;

import app.data.network.api.ApiRequest;
import app.data.network.api.Callback;

public abstract class BaseCancelable<T> implements Cancelable<T> {

    public Callback<T> callback;

    public final ApiRequest.Handle handle() {
        // always throws a NullPointerException
        throw null;
    }

}
