/*
 * Decodes a ParcelRecord from a safe-parcel: one int and three strings are read by field ids 1 to
 * 4, unknown ids are skipped, and the read must stop exactly at the object's end. Fields that
 * never appear stay 0 or null.
 */
package app.Api.StatusExceptionConverter.core.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import app.api.platform.services.barcode.model.ParcelRecord;

public final class DefaultModelImpl implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so bytes belonging to an enclosing object are
        // not consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int resolution = 0;
        String email = null;
        String phone = null;
        String packageName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldRepresentation = SafeParcelReader.getFieldId(header);
            switch (fieldRepresentation) {
                case 1:
                    resolution = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    email = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    phone = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                // Skipping by the header's length lets extra fields pass without breaking the read
                // of ids 1 to 4.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if a field's length carried the read past end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order 1 to 4.
        return new ParcelRecord(resolution, email, phone, packageName);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
