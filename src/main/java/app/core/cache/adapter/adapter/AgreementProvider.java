package app.core.cache.adapter.adapter;

public interface AgreementProvider {
}
