package app.core.api.common.client;

import android.content.Context;
import android.os.Looper;

public final class AgreementCallback extends app.core.api.common.base.service.connection.AgreementProviderBase {

    @Override
    public final app.core.api.common.base.service.connection.LoadResult create(Context context, Looper looper, app.core.api.common.base.util.ServiceRequest clientSettings, Object options, app.core.api.common.base.service.ServiceRequest.AgreementProvider connectionCallbacks, app.core.api.common.base.service.ServiceRequest.ActivityRouter onConnectionFailedListener) {
        AgreementProvider agreementOptions = (AgreementProvider) options;

        return new app.core.api.common.client.internal.AgreementProvider(context, looper, true, clientSettings, app.core.api.common.client.internal.AgreementProvider.buildOptions(clientSettings), connectionCallbacks, onConnectionFailedListener);
    }
}
