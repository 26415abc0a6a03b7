/*
 * Client builder that turns API options into a LoadResult. create expects an Adapter as its
 * options object and reads the service version constant from the internal AgreementProvider.
 */
package app.core.api.common.client;

import android.content.Context;
import android.os.Looper;

public final class ServiceRequest extends app.core.api.common.base.service.connection.AgreementProviderBase {

    @Override
    public final app.core.api.common.base.service.connection.LoadResult create(Context context, Looper looper, app.core.api.common.base.util.ServiceRequest clientSettings, Object obj, app.core.api.common.base.service.ServiceRequest.AgreementProvider connected, app.core.api.common.base.service.ServiceRequest.ActivityRouter failed) {
        // Options must be an Adapter or null, or the cast throws ClassCastException.
        Adapter safetyNetApiOptions = (Adapter) obj;
        int version = app.core.api.common.client.internal.AgreementProvider.SERVICE_VERSION;
        throw null;
    }
}
