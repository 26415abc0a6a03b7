/*
 * Carries a model's integer version and its label strings across a Parcel in SafeParcel form. The
 * version is field 1 and the labels are field 2, and reading back goes through the shared CREATOR.
 */
package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import app.parcel.codec.IntCountingArrayAdapter;

public final class ParcelableModelInfo extends AbstractSafeParcelable {

  /**
   * Android looks up this static CREATOR field to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<ParcelableModelInfo> CREATOR = new IntCountingArrayAdapter();

  public final int version;

  public final String[] labels;

  public ParcelableModelInfo(
          int version,
          String[] labels) {
    this.version = version;

    this.labels = labels;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The returned header position must be handed to finishObjectHeader, which writes in the
    // object's total length.
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, version);
    // With false, a null labels array writes no field 2 at all.
    SafeParcelWriter.writeStringArray(out, 2, labels, false);
    SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
  }
}
