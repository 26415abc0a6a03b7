/*
 * Carries eight image and barcode settings across a Parcel in safe-parcel form, with decoding left
 * to the CREATOR object. writeToParcel writes each field under a fixed numeric id inside one
 * object header, so a reader matches values by id rather than by position.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel.codec.AbstractMultimap;

public final class ConfigProto extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigProto> CREATOR = new AbstractMultimap();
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
     * Arguments go to the fields named in the assignments below, not by position: the fifth
     * argument fills channels and the sixth fills format, while width is written as field 1.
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
        // w marks where the header starts, and finishObjectHeader uses it to fill in the object's
        // length, so every field write must sit between these two calls.
        int w = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.width);
        SafeParcelWriter.writeInt(out, 2, this.height);
        SafeParcelWriter.writeInt(out, 3, this.depth);
        SafeParcelWriter.writeInt(out, 4, this.stride);
        SafeParcelWriter.writeInt(out, 5, this.channels);
        SafeParcelWriter.writeInt(out, 6, this.format);
        SafeParcelWriter.writeBoolean(out, 7, this.enabled);
        // Passing false means a null label is left out of the parcel rather than written as an
        // explicit null entry.
        SafeParcelWriter.writeString(out, 8, this.label, false);
        SafeParcelWriter.finishObjectHeader(out, w);
    }
}
