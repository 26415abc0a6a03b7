package app.Api.internal.core.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableStringList back from the ids its writeToParcel uses: 2 version, 3 values.
 * Other ids are skipped.
 */
public final class Extras implements Parcelable.Creator<ParcelableStringList> {
	@Override
	public final ParcelableStringList createFromParcel(Parcel in) {
		int end = SafeParcelReader.validateObjectHeader(in);
		int version = 0;
		String[] values = null;
		while (in.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(in);
			int id = SafeParcelReader.getFieldId(header);
			if (id == 2) {
				version = SafeParcelReader.readInt(in, header);
			} else if (id == 3) {
				values = SafeParcelReader.createStringArray(in, header);
			} else {
				SafeParcelReader.skipUnknownField(in, header);
			}
		}
		SafeParcelReader.ensureAtEnd(in, end);
		return new ParcelableStringList(version, values);
	}

	@Override
	public final ParcelableStringList[] newArray(int size) {
		return new ParcelableStringList[size];
	}
}
