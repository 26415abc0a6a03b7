/*
 * Rebuilds a CachePolicy from a safe-parcel stream by reading tagged fields up to the object's end
 * offset, keeping the two double fields and skipping any others, then checking that the stream
 * stopped exactly at that end.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import app.Api.StatusExceptionConverter.core.parcel.codec.CachePolicy;

public final class ByteDecoder implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute offset where this object stops; if field 1 or 2 is absent from the
        // parcel, its value stays 0.0.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double firstValue = 0.0;
        double secondValue = 0.0;

        // A repeated field id overwrites the earlier value, so the last one read wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    secondValue = SafeParcelReader.readDouble(parcel, header);
                }
            } else {
                firstValue = SafeParcelReader.readDouble(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CachePolicy(firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CachePolicy[size];
    }
}
