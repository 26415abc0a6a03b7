package app.data.network.api;

/** Where a call of the call layer reports: its converted result, or (null, code, message) when it failed. */
public interface Callback<T> {
    void onResult(T result);

    void onError(Object result, int code, String message);
}
