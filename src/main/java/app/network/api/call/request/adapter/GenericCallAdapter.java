/*
 * Call adapter that also holds a Callback for the adapted result type.
 */
package app.network.api.call.request.adapter;

public abstract class GenericCallAdapter<T> extends CallAdapter<T> {
    public app.data.network.api.Callback<T> callback;
}
