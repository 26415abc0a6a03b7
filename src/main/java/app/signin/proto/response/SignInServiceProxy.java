package app.signin.proto.response;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.api.service.client.base.stub.BinderBase;
import app.api.service.client.base.stub.ParcelHelper;

public final class SignInServiceProxy extends BinderBase implements IInterface {
  public SignInServiceProxy(IBinder iBinder) {
    // This descriptor is written as the interface token and must equal the remote interface name.
    super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
  }

  // Sends both arguments to the remote service as transaction 12.
  public final void signIn(AssetNames AssetNames,
                           StringDecoder Oauth2BFE)
      throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // The remote side reads the arguments in the order written, so swapping these two writes
    // changes the call.
    ParcelHelper.writeParcelable(parcel, AssetNames);
    ParcelHelper.writeParcelable(parcel, Oauth2BFE);
    transact(12, parcel);
  }
}
