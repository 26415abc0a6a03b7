package app.core.platform.services.signin.parcel;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder interface exposing a version number and an IObjectWrapper.
 */
public interface CertDataInterface extends IInterface {
    int getVersion();

    IObjectWrapper getAgreement();
}
