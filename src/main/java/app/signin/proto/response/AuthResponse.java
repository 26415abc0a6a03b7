package app.signin.proto.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.api.service.client.internal.ServiceResult;
import app.signin.proto.response.ConnectionInfo;
import app.availability.signature.ParcelableResult;
import app.api.service.client.internal.parcel.safe.SafeParcelWriter;

/**
 * Wire layout is field 1 version, field 2 result, field 3 connection info; AuthResponseCreator
 * decodes missing fields as 0 or null.
 */
public final class AuthResponse extends ParcelableResult {
  public static final Parcelable.Creator<AuthResponse> CREATOR = new AuthResponseCreator();
  public final int version;
  public final ServiceResult result;
  @Nullable
  public final ConnectionInfo connectionInfo;

  /**
   * No validation is done; values are stored as given and parcelled unchanged.
   */
  public AuthResponse(int version, ServiceResult
                          result,
                      @Nullable ConnectionInfo
                          connectionInfo) {
    this.version = version;
    this.result = result;
    this.connectionInfo = connectionInfo;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int objectStart = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.version);
    SafeParcelWriter.writeParcelable(dest, 2, this.result, flags, false);
    SafeParcelWriter.writeParcelable(dest, 3, getConnectionInfo(), flags, false);
    SafeParcelWriter.finishObjectHeader(dest, objectStart);
  }

  public final ServiceResult getResult() {
    return this.result;
  }

  @Nullable
  public final ConnectionInfo getConnectionInfo() {
    return this.connectionInfo;
  }
}
