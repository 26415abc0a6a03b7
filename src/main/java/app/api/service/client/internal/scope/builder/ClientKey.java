package app.api.service.client.internal.scope.builder;

/** Names the client an Api builds; keys are compared by identity. */
public final class ClientKey<C extends Client> {
}
