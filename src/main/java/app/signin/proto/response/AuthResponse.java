/*
 * Carries the outcome of an auth exchange as a safe-parcelable value holding a version number, a
 * ConnectionResult and an optional zav. It is written to a Parcel as field ids 1 to 3 and rebuilt
 * by AuthResponseCreator, which must use the same ids.
 */
package app.signin.proto.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AuthResponse extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AuthResponse> CREATOR = new AuthResponseCreator();
  public final int version;
  public final ConnectionResult result;
  @Nullable
  public final zav connectionInfo;

  public AuthResponse(int version, ConnectionResult
                          result,
                      @Nullable zav
                          connectionInfo) {
    this.version = version;
    this.result = result;
    this.connectionInfo = connectionInfo;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int objectStart = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.version);
    // A null value is left out of the parcel because putNull is false, so the creator keeps its
    // own null default for that field.
    SafeParcelWriter.writeParcelable(dest, 2, this.result, flags, false);
    SafeParcelWriter.writeParcelable(dest, 3, getConnectionInfo(), flags, false);
    SafeParcelWriter.finishObjectHeader(dest, objectStart);
  }

  public final ConnectionResult getResult() {
    return this.result;
  }

  @Nullable
  public final zav getConnectionInfo() {
    return this.connectionInfo;
  }
}
