/*
 * Receives enqueued request outcomes: failures and HTTP errors via onError, parsed results via
 * onSuccess.
 */
package app.net.metrics;

public interface ResultCallback<T> {
    void onError(Exception ex);
    void onSuccess(Result2<T> result);
}
