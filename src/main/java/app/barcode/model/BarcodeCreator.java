/*
 * Rebuilds an ApiClient from a safe-parcel stream by reading fields up to the object's recorded
 * end, then builds the client from the values it found.
 */
package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.Api.StatusExceptionConverter.core.parcel.codec.ApiClient;

/**
 * Reads an ApiClient from a safe parcel. Ids 2 and 3 are strings, id 4 is an int, and any other
 * id is skipped.
 */
public final class BarcodeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object, and it bounds the read loop
        // below.
        int header = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int num = 0;
        String str2 = null;
        // Fields may arrive in any order, and if an id repeats, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < header) {
            int data = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(data);
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        SafeParcelReader.skipUnknownField(parcel, data);
                    } else {
                        num = SafeParcelReader.readInt(parcel, data);
                    }
                } else {
                    str2 = SafeParcelReader.createString(parcel, data);
                }
            } else {
                str = SafeParcelReader.createString(parcel, data);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, header);
        // A field that never appeared keeps its default: null for a string, 0 for the int.
        return new ApiClient(str, str2, num);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ApiClient[i];
    }
}
