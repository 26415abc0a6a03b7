/*
 * Rebuilds a ModelInfo from a safe-parcel. It reads the object header to learn where the object
 * ends, then loops over tagged fields up to that end. Field ids 1 to 5 fill five strings, and ids
 * 6 and 7 fill two ConfigProto values. Unknown ids are skipped, so a parcel with extra fields
 * still decodes, and any field never seen stays null. After the loop, the reader checks that the
 * position sits exactly at the end before the result is built.
 */
package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import app.Api.StatusExceptionConverter.ActivityRouter.barcode.model.ModelInfo;
import app.Api.StatusExceptionConverter.ActivityRouter.parcel.codec.ConfigProto;

public final class ContourInfo implements Parcelable.Creator<ModelInfo> {

    @Override
    public final ModelInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        ConfigProto firstConfig = null;
        ConfigProto secondConfig = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated id overwrites the earlier value, because each case assigns rather than
            // appends; e.g. two id 1 fields leave only the second string in first.
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    third = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    fourth = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    fifth = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 6: {
                    firstConfig = SafeParcelReader.createParcelable(parcel, header, ConfigProto.CREATOR);
                    break;
                }
                case 7: {
                    secondConfig = SafeParcelReader.createParcelable(parcel, header, ConfigProto.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModelInfo(first, second, third, fourth, fifth, firstConfig, secondConfig);
    }

    @Override
    public final ModelInfo[] newArray(int size) {
        // Gives an array of null slots of the requested length for reading arrays of this type.
        return new ModelInfo[size];
    }
}
