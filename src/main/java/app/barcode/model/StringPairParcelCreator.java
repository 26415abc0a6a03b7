/*
 * Rebuilds a PairRecord from a Parcel in SafeParcelable layout. It reads field headers until the
 * end offset, taking field id 1 as the key string and id 2 as the value, and it skips any other
 * id. If a field is absent, its key or value stays null.
 */
package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.api.platform.services.barcode.model.PairRecord;

public final class StringPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String key = null;
        String value = null;
        // The loop stops at the end offset from validateObjectHeader. ensureAtEnd then checks that
        // reading stopped exactly there.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int count = SafeParcelReader.getFieldId(header);
            // If id 1 or id 2 appears twice, the later string replaces the earlier one.
            if (count != 1) {
                if (count != 2) {
                    SafeParcelReader.skipUnknownField(in, header);
                } else {
                    value = SafeParcelReader.createString(in, header);
                }
            } else {
                key = SafeParcelReader.createString(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new PairRecord(key, value);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the given length filled with nulls.
        return new PairRecord[size];
    }
}
