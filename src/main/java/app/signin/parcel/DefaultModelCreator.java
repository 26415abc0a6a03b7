package app.signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DefaultModelCreator implements Parcelable.Creator<DefaultModelImpl> {
  @Override
  public final DefaultModelImpl createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    Account account = null;
    int mode = 0;
    GoogleSignInAccount googleSignInAccount = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
          break;
        case 3:
          mode = SafeParcelReader.readInt(parcel, header);
          break;
        case 4:
          googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new DefaultModelImpl(versionCode, account, mode, googleSignInAccount);
  }

  @Override
  public final DefaultModelImpl[] newArray(int size) {
    return new DefaultModelImpl[size];
  }
}
