package app.sync.util.agreement;

import android.content.Context;

import app.core.AppSdk;

/**
 * Whether the user has accepted the agreement: the SDK is switched on only after that.
 */
public final class AgreementStatus {
    public static final AgreementStatus INSTANCE = new AgreementStatus();

    public boolean isAccepted(Context context) {
        return AppSdk.isEnabled();
    }
}
