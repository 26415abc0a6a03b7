/*
 * Decodes a TextPair from a safe-parcel by walking tagged fields until the end recorded in the
 * header. Field 1 becomes first, field 2 becomes second, other ids are skipped, and absent fields
 * stay null.
 */
package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FormatListBuilder implements Parcelable.Creator<TextPair> {

    @Override
    public final TextPair createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The nested checks send ids 1 and 2 to their strings. Any other id, e.g. 3, is
            // skipped by its encoded size, which keeps the position aligned for the next header.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    second = SafeParcelReader.createString(parcel, header);
                }
            } else {
                first = SafeParcelReader.createString(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TextPair(first, second);
    }

    @Override
    public final TextPair[] newArray(int size) {
        return new TextPair[size];
    }
}
