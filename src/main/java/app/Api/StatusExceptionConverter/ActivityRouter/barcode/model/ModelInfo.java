/*
 * Holds model metadata, made up of five optional strings and optional input and output ConfigProto
 * values, and writes it to a Parcel in SafeParcelable format. The reading side is the ContourInfo
 * creator.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import app.Api.StatusExceptionConverter.ActivityRouter.parcel.codec.ConfigProto;
import app.parcel.codec.ContourInfo;

public final class ModelInfo extends AbstractSafeParcelable {
    /**
     * Reading is done by ContourInfo, so the field ids it expects must match the ids written in
     * writeToParcel.
     */
    public static final Parcelable.Creator<ModelInfo> CREATOR = new ContourInfo();
    @Nullable
    public final String checksum;
    @Nullable
    public final String label;
    @Nullable
    public final String name;
    @Nullable
    public final ConfigProto outputValue;
    @Nullable
    public final String path;
    @Nullable
    public final String version;

    @Nullable
    public final ConfigProto inputValue;

    /**
     * Every argument may be null, and the constructor stores each reference as given.
     */
    public ModelInfo(@Nullable String name, @Nullable String version, @Nullable String label, @Nullable String path, @Nullable String checksum, @Nullable ConfigProto inputValue, @Nullable ConfigProto outputValue) {
        this.name = name;
        this.version = version;
        this.label = label;
        this.path = path;
        this.checksum = checksum;
        this.inputValue = inputValue;
        this.outputValue = outputValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position marks where the size header starts, and finishObjectHeader patches
        // it once all fields are written.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 7 follow the constructor order, not the field declaration order; false means a
        // null value is left out of the parcel instead of being written as a null marker.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeString(parcel, 2, this.version, false);
        SafeParcelWriter.writeString(parcel, 3, this.label, false);
        SafeParcelWriter.writeString(parcel, 4, this.path, false);
        SafeParcelWriter.writeString(parcel, 5, this.checksum, false);
        SafeParcelWriter.writeParcelable(parcel, 6, this.inputValue, i, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.outputValue, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
