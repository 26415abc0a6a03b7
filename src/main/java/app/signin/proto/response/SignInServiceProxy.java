/*
 * Client-side proxy for the ISignInService descriptor, built on AgreementProvider around the
 * remote IBinder. Each call fills a parcel from obtainParcel and sends it by transaction code.
 */
package app.signin.proto.response;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.collect.binder.AgreementProvider;

public final class SignInServiceProxy extends AgreementProvider implements IInterface {
  public SignInServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
  }

  // Sends both arguments to the remote service as transaction 12.
  public final void signIn(AssetNames AssetNames,
                           StringDecoder Oauth2BFE)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    // The first argument is written as a parcelable and the second as a binder interface, the
    // order the receiving side must read them in.
    app.collect.binder.AssetNames.writeParcelable(parcel, AssetNames);
    app.collect.binder.AssetNames.writeInterface(parcel, Oauth2BFE);
    transact(12, parcel);
  }
}
