/*
 * Binder interface with a single remote call that returns an AdLoader.
 */
package app.barcode.model;

import android.os.IInterface;
import android.os.RemoteException;

import app.barcode.api.AgreementProvider;

public interface RemoteService extends IInterface {
    AdLoader loadAd(AgreementProvider provider, Adapter adapter) throws RemoteException;
}
