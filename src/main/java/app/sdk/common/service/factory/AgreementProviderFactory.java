package app.sdk.common.service.factory;

import android.content.Context;

import app.sdk.common.service.oaid.IdentifierManager;
import app.sdk.common.service.provider.AgreementProvider;

public final class AgreementProviderFactory {
    /** The platform's OAID provider when the device has one, else null. */
    public static AgreementProvider create(Context context) {
        if (!IdentifierManager.isSupported()) {
            return null;
        }
        return IdentifierManager::getOaid;
    }
}
