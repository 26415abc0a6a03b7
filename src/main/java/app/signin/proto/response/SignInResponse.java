/*
 * Models a sign-in reply as a version code, an integer result code and an optional Intent, written
 * as fields 1 to 3 and read back by SignInResponseCreator. It also serves as a Result whose status
 * comes from the result code.
 */
package app.signin.proto.response;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResponse extends AbstractSafeParcelable implements Result {
  public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
  public final int versionCode;
  /**
   * Unlike versionCode, resultCode and intent are not final, so a holder can change them after
   * construction.
   */
  public int resultCode;
  @Nullable
  public Intent intent;

  public SignInResponse() {
    // The defaults are version 2, result code 0 and no Intent, which getStatus reports as success.
    this(2, 0, null);
  }

  public SignInResponse(int versionCode, int number, @Nullable Intent intent) {
    this.versionCode = versionCode;
    this.resultCode = number;
    this.intent = intent;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int objectStart = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.versionCode);
    SafeParcelWriter.writeInt(dest, 2, this.resultCode);
    SafeParcelWriter.writeParcelable(dest, 3, this.intent, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, objectStart);
  }

  @Override
  public final Status getStatus() {
    // Only result code 0 counts as success; any other value, such as 1 or -1, maps to canceled.
    return this.resultCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
  }
}
