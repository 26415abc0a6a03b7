package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.Api.internal.core.barcode.model.ParcelableStringList;
import app.api.platform.services.barcode.model.ParcelRecord;

/**
 * A contact read from a barcode: a name, two strings, phones, emails, a string list and addresses,
 * written as fields 1 to 7, the ids ParcelCreatorB reads.
 */
public final class BarcodeResult2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BarcodeResult2> CREATOR = new ParcelCreatorB();
    @Nullable public final ParcelItem name;
    @Nullable public final String first;
    @Nullable public final String second;
    @Nullable public final CreateTableD[] phones;
    @Nullable public final ParcelRecord[] emails;
    @Nullable public final String[] values;
    @Nullable public final ParcelableStringList[] addresses;

    public BarcodeResult2(@Nullable ParcelItem name, @Nullable String first, @Nullable String second,
            @Nullable CreateTableD[] phones, @Nullable ParcelRecord[] emails, @Nullable String[] values,
            @Nullable ParcelableStringList[] addresses) {
        this.name = name;
        this.first = first;
        this.second = second;
        this.phones = phones;
        this.emails = emails;
        this.values = values;
        this.addresses = addresses;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, name, flags, false);
        SafeParcelWriter.writeString(parcel, 2, first, false);
        SafeParcelWriter.writeString(parcel, 3, second, false);
        SafeParcelWriter.writeTypedArray(parcel, 4, phones, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 5, emails, flags, false);
        SafeParcelWriter.writeStringArray(parcel, 6, values, false);
        SafeParcelWriter.writeTypedArray(parcel, 7, addresses, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
