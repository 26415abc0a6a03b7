package app.api.service.client.internal.scope.api;

import app.api.service.client.internal.scope.AgreementProvider;

/** A client of an API whose options are of type O. */
public interface Client<O extends AgreementProvider.Options> {
}
