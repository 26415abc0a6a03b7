package app.api.service.client.internal.scope.builder;

/** One API of Google Play services: its name, the factory of its client and that client's key. */
public final class Api<O> {
    public final String name;
    public final ClientFactory<?, O> clientFactory;
    public final ClientKey<?> clientKey;

    public Api(String name, ClientFactory<?, O> clientFactory, ClientKey<?> clientKey) {
        this.name = name;
        this.clientFactory = clientFactory;
        this.clientKey = clientKey;
    }
}
