package app.signin.proto.response;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.api.service.client.base.stub.BinderStubBase;
import app.api.service.client.base.stub.ParcelHelper;
import app.api.service.client.internal.ServiceResult;

/**
 * The descriptor must match the interface token the caller writes for ISignInCallbacks.
 */
public abstract class SignInCallbacksStub
    extends BinderStubBase implements StringDecoder {
  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  // Only code 8 is passed on; the arguments of the other known codes are read and dropped.
  @Override
  public final boolean handleTransaction(int transact, Parcel in, Parcel out,
                                  int flag) {
    // Codes not listed return false, and no reply is written for them.
    switch (transact) {
      case 3:
        ServiceResult localResult = ParcelHelper.readParcelable(in, ServiceResult.CREATOR);
        SignInResponse clientResult = ParcelHelper.readParcelable(in, SignInResponse.CREATOR);
        break;
      case 4:
        Status status = ParcelHelper.readParcelable(in, Status.CREATOR);
        break;
      case 6:
        status = ParcelHelper.readParcelable(in, Status.CREATOR);
        break;
      case 7:
        status = ParcelHelper.readParcelable(in, Status.CREATOR);
        GoogleSignInAccount clientResult1 = ParcelHelper.readParcelable(in, GoogleSignInAccount.CREATOR);
        break;
      case 8:
        AuthResponse clientResult2 = ParcelHelper.readParcelable(in, AuthResponse.CREATOR);
        onAuthResponse(clientResult2);
        break;
      case 9:
        ScopeConsentResult scopeConsentResult = ParcelHelper.readParcelable(in, ScopeConsentResult.CREATOR);
        break;
      default:
        return false;
    }
    // Every listed code gets an empty no-exception reply, including those whose data is dropped.
    out.writeNoException();
    return true;
  }
}
