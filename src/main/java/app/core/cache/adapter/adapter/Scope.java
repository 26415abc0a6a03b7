package app.core.cache.adapter.adapter;

public interface Scope {
    /** Reads the element of each kind from a scope. */
    interface AgreementProvider {
        app.core.cache.adapter.adapter.AgreementProvider size();

        Result createResult();

        ServiceRequest create();

        ClientFactory createClientFactory();
    }
}
