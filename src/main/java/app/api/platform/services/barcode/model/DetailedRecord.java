/*
 * Carries fourteen strings across a Parcel in SafeParcel format, each in its own numbered field.
 * The no-argument constructor leaves every value null, while the full constructor takes them in
 * field order. Writing goes through writeToParcel, and rebuilding from a Parcel goes through the
 * shared CREATOR.
 */
package app.api.platform.services.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.barcode.model.BarcodeResultCreator;

/** Parcelable record of fourteen strings, written as fields 2 to 15. */
public final class DetailedRecord extends AbstractSafeParcelable {
    /**
     * Parcelable requires this public static CREATOR, and it has to read fields 2 to 15 with the
     * types that writeToParcel writes.
     */
    public static final Parcelable.Creator<DetailedRecord> CREATOR =
            new BarcodeResultCreator();

    /**
     * Each name's suffix is its field number, so value2 goes out as field 2 and value15 as field
     * 15.
     */
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;
    public String value8;
    public String value9;
    public String value10;
    public String value11;
    public String value12;
    public String value13;
    public String value14;
    public String value15;

    /**
     * Leaves all fourteen values null, and writeToParcel then writes only the header, because null
     * strings are skipped.
     */
    public DetailedRecord() {}

    public DetailedRecord(
            String value2,
            String value3,
            String value4,
            String value5,
            String value6,
            String value7,
            String value8,
            String value9,
            String value10,
            String value11,
            String value12,
            String value13,
            String value14,
            String value15) {
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value13 = value13;
        this.value14 = value14;
        this.value15 = value15;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start offset is handed to finishObjectHeader, which fills in the object's
        // total length, so every field write has to sit between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null string is left out of the parcel instead of being written
        // as a null entry, so a reader sees that field as absent.
        SafeParcelWriter.writeString(dest, 2, this.value2, false);
        SafeParcelWriter.writeString(dest, 3, this.value3, false);
        SafeParcelWriter.writeString(dest, 4, this.value4, false);
        SafeParcelWriter.writeString(dest, 5, this.value5, false);
        SafeParcelWriter.writeString(dest, 6, this.value6, false);
        SafeParcelWriter.writeString(dest, 7, this.value7, false);
        SafeParcelWriter.writeString(dest, 8, this.value8, false);
        SafeParcelWriter.writeString(dest, 9, this.value9, false);
        SafeParcelWriter.writeString(dest, 10, this.value10, false);
        SafeParcelWriter.writeString(dest, 11, this.value11, false);
        SafeParcelWriter.writeString(dest, 12, this.value12, false);
        SafeParcelWriter.writeString(dest, 13, this.value13, false);
        SafeParcelWriter.writeString(dest, 14, this.value14, false);
        SafeParcelWriter.writeString(dest, 15, this.value15, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
