/*
 * Holds a list of scope strings and an optional reason string and exposes them as a Result. Field
 * 1 is the list and field 2 the reason; ScopeConsentResultCreator reads them back by the same ids.
 */
package app.signin.proto.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ScopeConsentResult extends AbstractSafeParcelable
    implements Result {
  public static final Parcelable.Creator<ScopeConsentResult> CREATOR =
      new ScopeConsentResultCreator();
  public final List<String> scopes;
  @Nullable
  public final String reason;

  public ScopeConsentResult(
      List<String> scopes, @Nullable String reason) {
    this.scopes = scopes;
    this.reason = reason;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int objectStart = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeStringList(dest, 1, this.scopes, false);
    SafeParcelWriter.writeString(dest, 2, this.reason, false);
    SafeParcelWriter.finishObjectHeader(dest, objectStart);
  }

  @Override
  public final Status getStatus() {
    // Status depends only on reason: a non-null reason gives success and null gives canceled, and
    // scopes plays no part in it.
    return this.reason != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
  }
}
