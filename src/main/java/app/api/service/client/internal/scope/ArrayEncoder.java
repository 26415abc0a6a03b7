/*
 * Rebuilds Scope objects from a safe-parcel Parcel by reading fields by id up to the object's end,
 * then wraps the string field in a Scope.
 */
package app.api.service.client.internal.scope;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ArrayEncoder implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end offset of this object's payload, which bounds the
        // read loop below.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        int i1 = 0;
        String s = null;
        do {
            if (parcel.dataPosition() >= i) {
                break;
            }
            int j = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(j)) {
                default:
                    // Fields with other ids are skipped by their encoded length, so they do not
                    // stop parsing.
                    SafeParcelReader.skipUnknownField(parcel, j);
                    break;

                case 1: // '\001'
                    i1 = SafeParcelReader.readInt(parcel, j);
                    break;

                case 2: // '\002'
                    s = SafeParcelReader.createString(parcel, j);
                    break;
            }
        } while (true);
        SafeParcelReader.ensureAtEnd(parcel, i);
        // If field 2 never appeared, s is still null when it is passed to Scope.
        return new Scope(s);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
