/*
 * Receives incoming binder calls under the ISignInCallbacks descriptor. For each known transaction
 * code it reads that code's arguments from the incoming parcel, in the order the caller wrote
 * them.
 */
package app.signin.proto.response;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;

import app.collect.binder.AssetNames;
import app.collect.binder.BinderStub;

public abstract class SignInCallbacksStub
    extends BinderStub implements StringDecoder {
  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  // Only code 8 is passed on; the arguments of the other known codes are read and dropped.
  @Override
  public final boolean dispatchTransaction(int transact, Parcel in, Parcel out,
                                  int flag) {
    switch (transact) {
      // Case 3 reads a ConnectionResult followed by a SignInResponse. The arguments of each case
      // are read in sequence even though nothing here uses them.
      case 3:
        ConnectionResult localResult = AssetNames.readParcelable(in, ConnectionResult.CREATOR);
        SignInResponse clientResult = AssetNames.readParcelable(in, SignInResponse.CREATOR);
        break;
      case 4:
        Status status = AssetNames.readParcelable(in, Status.CREATOR);
        break;
      case 6:
        status = AssetNames.readParcelable(in, Status.CREATOR);
        break;
      case 7:
        status = AssetNames.readParcelable(in, Status.CREATOR);
        GoogleSignInAccount clientResult1 = AssetNames.readParcelable(in, GoogleSignInAccount.CREATOR);
        break;
      case 8:
        AuthResponse clientResult2 = AssetNames.readParcelable(in, AuthResponse.CREATOR);
        // Hands the decoded AuthResponse to onAuthResponse, which is declared outside this class.
        onAuthResponse(clientResult2);
        break;
      case 9:
        ScopeConsentResult scopeConsentResult = AssetNames.readParcelable(in, ScopeConsentResult.CREATOR);
        break;
      default:
        // Unknown codes return false without writing a reply, leaving the transaction unhandled.
        return false;
    }
    // Every handled code, including those whose data is dropped, writes a no-exception header so
    // the caller sees the call as completed.
    out.writeNoException();
    return true;
  }
}
