package app.Api.StatusExceptionConverter.ActivityRouter.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.Api.StatusExceptionConverter.ActivityRouter.common.internal.serialization.ParcelWriter;
import app.Api.StatusExceptionConverter.ActivityRouter.common.internal.serialization.ParcelableBase;

public final class ConfigProto extends ParcelableBase {
    public static final Parcelable.Creator<ConfigProto> CREATOR = new ConfigProtoCreator();
    public final int depth;
    public final int height;
    public final int channels;
    public final int format;
    public final int stride;
    public final int width;
    @Nullable
    public final String label;
    public final boolean enabled;

    /**
     * The parameter names differ from the fields: rotation goes to channels, bytesPerRow to
     * stride, and barcodeData to label.
     */
    public ConfigProto(int imageWidth, int imageHeight, int bitsPerPixel, int bytesPerRow, int rotation, int imageFormat, boolean useLogging, @Nullable String barcodeData) {
        this.width = imageWidth;
        this.height = imageHeight;
        this.depth = bitsPerPixel;
        this.stride = bytesPerRow;
        this.channels = rotation;
        this.format = imageFormat;
        this.enabled = useLogging;
        this.label = barcodeData;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Ids 1 to 8 must match the ids ConfigProtoCreator reads. Renumbering them breaks decoding
        // of parcels already written.
        int w = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, this.width);
        ParcelWriter.writeInt(out, 2, this.height);
        ParcelWriter.writeInt(out, 3, this.depth);
        ParcelWriter.writeInt(out, 4, this.stride);
        ParcelWriter.writeInt(out, 5, this.channels);
        ParcelWriter.writeInt(out, 6, this.format);
        ParcelWriter.writeBoolean(out, 7, this.enabled);
        ParcelWriter.writeString(out, 8, this.label, false);
        // Takes the position that beginObjectHeader returned, so the object's size covers all
        // eight fields.
        ParcelWriter.finishObjectHeader(out, w);
    }
}
