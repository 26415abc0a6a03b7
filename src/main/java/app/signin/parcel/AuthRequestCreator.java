package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthRequestCreator implements Parcelable.Creator<AuthRequest> {
  @Override
  public final AuthRequest createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    RootTelemetryConfiguration entry = null;
    boolean forced = false;
    boolean offline = false;
    int[] firstIds = null;
    int requestCode = 0;
    int[] secondIds = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          entry = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
          break;
        case 2:
          forced = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 3:
          offline = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 4:
          firstIds = SafeParcelReader.createIntArray(parcel, header);
          break;
        case 5:
          requestCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 6:
          secondIds = SafeParcelReader.createIntArray(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AuthRequest(entry, forced, offline, firstIds, requestCode, secondIds);
  }

  @Override
  public final AuthRequest[] newArray(int size) {
    return new AuthRequest[size];
  }
}
