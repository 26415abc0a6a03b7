/*
 * Contract for a cancelable call of type T with a settable callback and an ApiRequest accessor.
 */
package app.data.cache.base;

import app.logging.api.ApiRequest;
import app.data.network.api.Callback;

public interface Cancelable<T> {

    void cancel();

    void setCallback(Callback<T> callback);

    ApiRequest<T> getRequest();

}
