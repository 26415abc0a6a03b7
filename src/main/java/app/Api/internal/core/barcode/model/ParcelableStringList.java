/*
 * Safe-parcelable holder for a version number and a string array, written into a Parcel as two
 * numbered fields inside a header.
 */
package app.Api.internal.core.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.barcode.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableStringList extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ParcelableStringList> CREATOR = new Extras();
	public int version;
	public String[] values;


	public ParcelableStringList() {
	}

	public ParcelableStringList(int version, String[] values) {
		this.version = version;
		this.values = values;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// The position from beginHeader must be handed to finishHeader after all fields are
		// written, so the header can be completed around them.
		int headerPosition = ParcelWriter.beginHeader(parcel);
		// The version goes under field id 2 and the strings under id 3; these ids must match
		// whatever reads this parcel.
		ParcelWriter.writeInt(parcel, 2, this.version);
		ParcelWriter.writeStringArray(parcel, 3, this.values, false);
		ParcelWriter.finishHeader(parcel, headerPosition);
	}
}
