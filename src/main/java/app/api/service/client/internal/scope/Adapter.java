/*
 * Declares a factory contract that builds a Client typed by AgreementProvider options.
 */
package app.api.service.client.internal.scope;

import androidx.annotation.NonNull;

public interface Adapter<O extends AgreementProvider.Options> {
    @NonNull
    app.api.service.client.internal.scope.api.Client<O> buildClient();
}
