package app.api.service.client.internal.scope.builder;

/** A connection to one service of Google Play services. */
public interface Client {

    /** Connects; onConnected runs once the service is bound, onFailed if it cannot be. */
    void connect(Runnable onConnected, OnFailed onFailed);

    void disconnect();

    /** Told why a connection failed. */
    interface OnFailed {
        void onFailed(Exception error);
    }
}
