/*
 * Reads a ScopeConsentResult back from a Parcel field by field until the end offset taken from the
 * object header.
 */
package app.signin.proto.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ScopeConsentResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    // Both stay null if their field is absent, so a parcel without field 2 yields a result whose
    // status is canceled.
    ArrayList<String> list = null;
    String str = null;
    while (parcel.dataPosition() < validate) {
      int parcelHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(
          parcelHeader)) {
        case 1:
          list = SafeParcelReader.createStringList(parcel, parcelHeader);
          break;
        case 2:
          str = SafeParcelReader.createString(parcel, parcelHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, parcelHeader);
      }
    }
    // Throws if reading stopped short of, or ran past, the object's end.
    SafeParcelReader.ensureAtEnd(parcel,
        validate);
    return new ScopeConsentResult(list, str);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ScopeConsentResult[size];
  }
}
