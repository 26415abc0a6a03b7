/*
 * Parcelable creator that rebuilds a ConfigProto from a SafeParcel-encoded Parcel.
 * createFromParcel reads the object header to find the end offset. It then loops over tagged
 * fields until the data position reaches that offset, storing ids 1 to 6 as ints, 7 as a boolean
 * and 8 as a string. Fields absent from the parcel keep their defaults of 0, false or null, and a
 * repeated id overwrites the earlier value.
 */
package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import app.Api.StatusExceptionConverter.ActivityRouter.parcel.codec.ConfigProto;

public final class AbstractMultimap implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field6 = 0;
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        boolean flag = false;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Unknown ids are skipped using the size in their header, so a parcel carrying extra
            // fields still decodes.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly on the end offset recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // field6 is declared first but is passed sixth, so the arguments run in id order 1 to 8.
        return new ConfigProto(field1, field2, field3, field4, field5, field6, flag, text);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ConfigProto[size];
    }
}
