/*
 * Carries fourteen optional strings and writes them into a safe parcel, one per field id from 1 to
 * 14 in declaration order. Reading goes through ModelInfoCreator, so the ids written here must
 * match the ids that creator reads.
 */
package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BarcodeInfo extends AbstractSafeParcelable {
    /**
     * The Parcelable framework looks up this static field by name to rebuild instances.
     */
    public static final Parcelable.Creator<BarcodeInfo> CREATOR = new ModelInfoCreator();
    @Nullable
    public final String field1;
    @Nullable
    public final String field2;
    @Nullable
    public final String field3;
    @Nullable
    public final String field4;
    @Nullable
    public final String field5;
    @Nullable
    public final String field6;
    @Nullable
    public final String field7;
    @Nullable
    public final String field8;
    @Nullable
    public final String field9;
    @Nullable
    public final String field10;
    @Nullable
    public final String field11;
    @Nullable
    public final String field12;
    @Nullable
    public final String field13;
    @Nullable
    public final String field14;

    /**
     * Any argument may be null, and each one is stored as given in the field with the same number.
     */
    public BarcodeInfo(
            @Nullable final String field1,
            @Nullable final String field2,
            @Nullable final String field3,
            @Nullable final String field4,
            @Nullable final String field5,
            @Nullable final String field6,
            @Nullable final String field7,
            @Nullable final String field8,
            @Nullable final String field9,
            @Nullable final String field10,
            @Nullable final String field11,
            @Nullable final String field12,
            @Nullable final String field13,
            @Nullable final String field14) {

        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
        this.field14 = field14;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves room for the object's length and returns its position, and
        // finishObjectHeader then fills that length in. Every field write must therefore happen
        // between the two calls.
        int token = SafeParcelWriter.beginObjectHeader(out);
        // Passing false leaves a null string out of the parcel entirely, so a reader sees the
        // field as absent rather than as an explicit null.
        SafeParcelWriter.writeString(out, 1, field1, false);
        SafeParcelWriter.writeString(out, 2, field2, false);
        SafeParcelWriter.writeString(out, 3, field3, false);
        SafeParcelWriter.writeString(out, 4, field4, false);
        SafeParcelWriter.writeString(out, 5, field5, false);
        SafeParcelWriter.writeString(out, 6, field6, false);
        SafeParcelWriter.writeString(out, 7, field7, false);
        SafeParcelWriter.writeString(out, 8, field8, false);
        SafeParcelWriter.writeString(out, 9, field9, false);
        SafeParcelWriter.writeString(out, 10, field10, false);
        SafeParcelWriter.writeString(out, 11, field11, false);
        SafeParcelWriter.writeString(out, 12, field12, false);
        SafeParcelWriter.writeString(out, 13, field13, false);
        SafeParcelWriter.writeString(out, 14, field14, false);
        SafeParcelWriter.finishObjectHeader(out, token);
    }
}
