package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads back the type (id 1) and number (id 2) CreateTableD writes; other ids are skipped. */
public final class CreateTableDCreator implements Parcelable.Creator<CreateTableD> {
    @Override
    public final CreateTableD createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        String number = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                type = SafeParcelReader.readInt(parcel, header);
            } else if (id == 2) {
                number = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CreateTableD(type, number);
    }

    @Override
    public final CreateTableD[] newArray(int size) {
        return new CreateTableD[size];
    }
}
