/*
 * Carries an integer code and up to three optional strings across a Parcel in SafeParcel format.
 * The code is field 1, and message, detail and extra are fields 2 to 4. All four values are final
 * and set once in the constructor.
 */
package app.api.platform.services.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.Api.StatusExceptionConverter.core.parcel.codec.DefaultModelImpl;

/** Parcelable record with an int code and three optional strings, written as fields 1 to 4. */
public final class ParcelRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelRecord> CREATOR =
            new DefaultModelImpl();

    public final int code;
    @Nullable public final String message;
    @Nullable public final String detail;
    @Nullable public final String extra;

    /**
     * The fourth argument is stored as extra, which goes out as field 4.
     */
    public ParcelRecord(
            int code, @Nullable String message, @Nullable String detail, @Nullable String additionalInfo) {
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.extra = additionalInfo;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start offset returned here lets finishObjectHeader record the total length after all
        // four writes.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // The int is always written, while a null string is skipped because writeNull is false.
        // For example, a record with code 5 and only message set carries fields 1 and 2.
        SafeParcelWriter.writeInt(dest, 1, this.code);
        SafeParcelWriter.writeString(dest, 2, this.message, false);
        SafeParcelWriter.writeString(dest, 3, this.detail, false);
        SafeParcelWriter.writeString(dest, 4, this.extra, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
