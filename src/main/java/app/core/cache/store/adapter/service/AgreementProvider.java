package app.core.cache.store.adapter.service;

import app.core.cache.adapter.adapter.Result;
import app.core.cache.adapter.adapter.ServiceRequest;

/** Converts a state of each kind. */
public interface AgreementProvider {
    app.core.cache.adapter.adapter.AgreementProvider visit(app.core.cache.adapter.adapter.AgreementProvider state);

    Result visit(Result state);

    ServiceRequest visit(ServiceRequest state);
}
