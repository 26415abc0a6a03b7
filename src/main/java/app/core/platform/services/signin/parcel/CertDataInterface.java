package app.core.platform.services.signin.parcel;

import android.os.IInterface;

import app.core.platform.services.handle.AgreementHandle;

/**
 * Binder interface exposing a version number and an AgreementHandle.
 */
public interface CertDataInterface extends IInterface {
    int getVersion();

    AgreementHandle getAgreement();
}
