package app.core.api.common.client;

import androidx.annotation.Nullable;

public final class Adapter implements app.core.api.common.base.service.connection.ServiceRequest.AgreementCallback {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
