package app.sync.network.api;

/**
 * Hears how a sync request ended: its result, or an error code and message.
 */
public interface AgreementProvider<T> {
    void onResult(T result);

    void onError(T result, int code, String message);
}
