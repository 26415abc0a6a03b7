package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a BarcodeValue back from the ids its writeToParcel uses: strings 2 to 6, then the two
 * BarcodeSubValues 7 and 8. Other ids are skipped.
 */
public final class BarcodeValueParcelCreator implements Parcelable.Creator<BarcodeValue> {
    @Override
    public final BarcodeValue createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String[] strings = new String[5];
        BarcodeSubValue address = null;
        BarcodeSubValue location = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (id >= 2 && id <= 6) {
                strings[id - 2] = SafeParcelReader.createString(in, header);
            } else if (id == 7) {
                address = SafeParcelReader.createParcelable(in, header, BarcodeSubValue.CREATOR);
            } else if (id == 8) {
                location = SafeParcelReader.createParcelable(in, header, BarcodeSubValue.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new BarcodeValue(strings[0], strings[1], strings[2], strings[3], strings[4], address,
                location);
    }

    @Override
    public final BarcodeValue[] newArray(int size) {
        return new BarcodeValue[size];
    }
}
