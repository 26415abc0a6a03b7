package app.network.api.call.request.adapter;

public abstract class GenericCallAdapter<T> extends CallAdapter<T> {
}
