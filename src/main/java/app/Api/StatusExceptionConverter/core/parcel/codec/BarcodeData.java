package app.Api.StatusExceptionConverter.core.parcel.codec;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.Api.StatusExceptionConverter.ActivityRouter.barcode.model.ModelInfo;
import app.api.platform.services.barcode.model.PairRecord;
import app.api.platform.services.barcode.model.ParcelRecord;
import app.barcode.model.BarcodeInfo;
import app.parcel.codec.BarcodeResult2;
import app.parcel.codec.CreateTableD;
import app.parcel.codec.TextPair;

/**
 * One scanned barcode: its format, two strings, raw bytes, corner points, value type and the one
 * typed value its type carries, written as fields 1 to 15, the ids BarcodeCreator reads.
 */
public final class BarcodeData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BarcodeData> CREATOR = new BarcodeCreator();
    public final int format;
    @Nullable public final String first;
    @Nullable public final String second;
    @Nullable public final byte[] rawBytes;
    @Nullable public final Point[] cornerPoints;
    public final int valueType;
    @Nullable public final ParcelRecord email;
    @Nullable public final CreateTableD phone;
    @Nullable public final PairRecord sms;
    @Nullable public final ApiClient wifi;
    @Nullable public final TextPair url;
    @Nullable public final CachePolicy geoPoint;
    @Nullable public final ModelInfo calendarEvent;
    @Nullable public final BarcodeResult2 contact;
    @Nullable public final BarcodeInfo driverLicense;

    public BarcodeData(int format, @Nullable String first, @Nullable String second, @Nullable byte[] rawBytes,
            @Nullable Point[] cornerPoints, int valueType, @Nullable ParcelRecord email, @Nullable CreateTableD phone,
            @Nullable PairRecord sms, @Nullable ApiClient wifi, @Nullable TextPair url, @Nullable CachePolicy geoPoint,
            @Nullable ModelInfo calendarEvent, @Nullable BarcodeResult2 contact, @Nullable BarcodeInfo driverLicense) {
        this.format = format;
        this.first = first;
        this.second = second;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.valueType = valueType;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.url = url;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.contact = contact;
        this.driverLicense = driverLicense;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, format);
        SafeParcelWriter.writeString(parcel, 2, first, false);
        SafeParcelWriter.writeString(parcel, 3, second, false);
        SafeParcelWriter.writeByteArray(parcel, 4, rawBytes, false);
        SafeParcelWriter.writeTypedArray(parcel, 5, cornerPoints, flags, false);
        SafeParcelWriter.writeInt(parcel, 6, valueType);
        SafeParcelWriter.writeParcelable(parcel, 7, email, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 8, phone, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 9, sms, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 10, wifi, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, url, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, geoPoint, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 13, calendarEvent, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 14, contact, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 15, driverLicense, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
