/*
 * Holds five strings and two BarcodeSubValue objects, and flattens them into a Parcel for
 * transport. writeToParcel opens a header and writes each field under its own fixed id, 2 through
 * 8, in declaration order. It then closes the header. Android rebuilds instances through CREATOR,
 * a BarcodeValueParcelCreator.
 */
package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.barcode.parcel.ParcelFieldWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable built on AbstractSafeParcelable. The field ids written below are read back by id, so each
 * id must stay stable and unique.
 */
public final class BarcodeValue extends AbstractSafeParcelable {
    /**
     * The Parcelable contract requires a public static field named exactly CREATOR. Renaming it
     * breaks unparcelling.
     */
    public static final Parcelable.Creator<BarcodeValue> CREATOR = new BarcodeValueParcelCreator();
    public String title;
    public String subtitle;
    public String phone;
    public String url;
    public String email;
    public BarcodeSubValue address;
    public BarcodeSubValue location;

    /**
     * Leaves every field null until it is assigned directly.
     */
    public BarcodeValue() {
    }

    public BarcodeValue(
            String title,
            String subtitle,
            String phone,
            String url,
            String email,
            BarcodeSubValue address,
            BarcodeSubValue location) {
        this.title = title;
        this.subtitle = subtitle;
        this.phone = phone;
        this.url = url;
        this.email = email;
        this.address = address;
        this.location = location;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start position returned here must be passed to finishHeader, so every field write
        // has to sit between the two calls.
        int start = ParcelFieldWriter.beginHeader(out);
        ParcelFieldWriter.writeString(out, 2, title, false);
        ParcelFieldWriter.writeString(out, 3, subtitle, false);
        ParcelFieldWriter.writeString(out, 4, phone, false);
        ParcelFieldWriter.writeString(out, 5, url, false);
        ParcelFieldWriter.writeString(out, 6, email, false);
        // The caller's flags are forwarded so the nested objects are written under the same parcel
        // flags.
        ParcelFieldWriter.writeParcelable(out, 7, address, flags, false);
        ParcelFieldWriter.writeParcelable(out, 8, location, flags, false);
        ParcelFieldWriter.finishHeader(out, start);
    }
}
