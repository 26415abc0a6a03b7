/*
 * Rebuilds an AuthResponse from a Parcel by reading header-tagged fields until it reaches the end
 * offset returned by validateObjectHeader.
 */
package app.signin.proto.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public final class AuthResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    // These defaults cover fields missing from the parcel: version stays 0 and both objects stay
    // null.
    ConnectionResult localResult = null;
    zav clientResult = null;
    int version = 0;
    while (parcel.dataPosition() < validate) {
      int parcelHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(
          parcelHeader)) {
        case 1:
          version = SafeParcelReader.readInt(parcel, parcelHeader);
          break;
        case 2:
          localResult = SafeParcelReader.createParcelable(parcel, parcelHeader, ConnectionResult.CREATOR);
          break;
        case 3:
          clientResult = SafeParcelReader.createParcelable(parcel, parcelHeader, zav.CREATOR);
          break;
        default:
          // Unknown ids are skipped by their recorded length, so extra fields from a writer do not
          // break reading.
          SafeParcelReader.skipUnknownField(parcel, parcelHeader);
      }
    }
    // Throws if the read position did not land exactly on the object's end, rather than returning
    // a half-read object.
    SafeParcelReader.ensureAtEnd(parcel,
        validate);
    return new AuthResponse(version, localResult, clientResult);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthResponse[size];
  }
}
