/*
 * Parcelable holder for an image's width, height, format, timestamp and rotation. writeToParcel
 * writes them as an object header followed by one id-tagged field per value. Unparceling goes
 * through CREATOR, which is a CacheUtil.
 */
package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.barcode.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ImageMetadataParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ImageMetadataParcel> CREATOR = new CacheUtil();

    public int width;
    public int height;
    public int format;
    public long timestamp;
    public int rotation;

    public ImageMetadataParcel(int width,
                               int height,
                               int format,
                               long timestamp,
                               int rotation) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.timestamp = timestamp;
        this.rotation = rotation;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishObjectHeader after the last field.
        // The two calls bracket every field write.
        int header = ParcelWriter.beginObjectHeader(dest);
        // Field ids start at 2, and a reader must match on these ids. If the ids differ, the
        // reader skips the value.
        ParcelWriter.writeInt(dest, 2, this.width);
        ParcelWriter.writeInt(dest, 3, this.height);
        ParcelWriter.writeInt(dest, 4, this.format);
        // Only the timestamp is written as a long, so it keeps its full 64-bit range.
        ParcelWriter.writeLong(dest, 5, this.timestamp);
        ParcelWriter.writeInt(dest, 6, this.rotation);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
