package app.core.cache.store.adapter.store;

public interface AgreementProvider {
}
