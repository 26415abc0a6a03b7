package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads an ImageMetadataParcel back from the ids its writeToParcel uses: 2 width, 3 height,
 * 4 format, 5 timestamp, 6 rotation. Other ids are skipped.
 */
public final class CacheUtil implements Parcelable.Creator<ImageMetadataParcel> {
    @Override
    public final ImageMetadataParcel createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        int width = 0;
        int height = 0;
        int format = 0;
        long timestamp = 0;
        int rotation = 0;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    width = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    height = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    format = SafeParcelReader.readInt(in, header);
                    break;
                case 5:
                    timestamp = SafeParcelReader.readLong(in, header);
                    break;
                case 6:
                    rotation = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ImageMetadataParcel(width, height, format, timestamp, rotation);
    }

    @Override
    public final ImageMetadataParcel[] newArray(int size) {
        return new ImageMetadataParcel[size];
    }
}
