/*
 * Rebuilds a ModelStage from a SafeParcelable parcel, taking field 2 as its first string and field
 * 3 as its second.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityRouter implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object's data, and the loop reads headers
        // until it gets there.
        int readObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < readObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    // Unknown field ids are skipped rather than rejected, so parcels that carry
                    // extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                }
            } else {
                str = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        // Throws if reading went past the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, readObjectHeader);
        return new ModelStage(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModelStage[i];
    }
}
