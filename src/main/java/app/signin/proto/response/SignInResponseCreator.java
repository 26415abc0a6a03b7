package app.signin.proto.response;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator<SignInResponse> {
  @Override
  public final SignInResponse createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    int resultCode = 0;
    Intent intent = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          resultCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new SignInResponse(versionCode, resultCode, intent);
  }

  @Override
  public final SignInResponse[] newArray(int size) {
    return new SignInResponse[size];
  }
}
