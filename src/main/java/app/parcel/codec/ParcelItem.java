/*
 * Holds seven optional strings and writes them to a Parcel as a safe-parcel object with field ids
 * 1 to 7, in declaration order. Reading is done by the object assigned to CREATOR, so any change
 * to the ids or their order here must be matched there. Each field may be null, and all of them
 * are final after construction.
 */
package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.barcode.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelItem> CREATOR = new SignInListener();
    @Nullable
    public final String first;
    @Nullable
    public final String second;
    @Nullable
    public final String third;
    @Nullable
    public final String fourth;
    @Nullable
    public final String fifth;
    @Nullable
    public final String sixth;
    @Nullable
    public final String seventh;

    /**
     * The parameters map in order onto first to seventh, with no checks or copying.
     */
    public ParcelItem(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable String str5, @Nullable String str6, @Nullable String str7) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
        this.sixth = str6;
        this.seventh = str7;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed to finishObjectHeader so that the object can be
        // closed after all fields are written.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        // Every call passes false as its last argument, and none of them checks the string for
        // null.
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.writeString(parcel, 3, this.third, false);
        ParcelWriter.writeString(parcel, 4, this.fourth, false);
        ParcelWriter.writeString(parcel, 5, this.fifth, false);
        ParcelWriter.writeString(parcel, 6, this.sixth, false);
        ParcelWriter.writeString(parcel, 7, this.seventh, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
