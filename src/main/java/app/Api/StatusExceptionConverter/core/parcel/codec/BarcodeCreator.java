/*
 * Rebuilds a BarcodeData object from a safe-parcel encoded Parcel, as the reading half of the
 * Parcelable contract. createFromParcel reads the object header to find where this object's bytes
 * end. It then loops over tagged fields and dispatches each field id to the matching reader, with
 * nested objects decoded by their own CREATORs. Fields absent from the parcel keep 0 or null, and
 * unknown ids are skipped, so field order in the parcel does not matter. newArray supplies typed
 * arrays for Parcel's array handling.
 */
package app.Api.StatusExceptionConverter.core.parcel.codec;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.Api.StatusExceptionConverter.ActivityRouter.barcode.model.ModelInfo;
import app.api.platform.services.barcode.model.PairRecord;
import app.api.platform.services.barcode.model.ParcelRecord;
import app.barcode.model.BarcodeInfo;
import app.parcel.codec.BarcodeResult2;
import app.parcel.codec.CreateTableD;
import app.parcel.codec.TextPair;

public final class BarcodeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader consumes the object header and returns the position just past this
        // object's data, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These are the defaults returned when an id never appears: 0 for ints and null for
        // strings, arrays and nested objects.
        int resolution = 0;
        int version = 0;
        String email = null;
        String phone = null;
        byte[] contactInfo = null;
        Point[] eventDetails = null;
        ParcelRecord emailDetails = null;
        CreateTableD smsDetails = null;
        PairRecord wifiDetails = null;
        ApiClient locationDetails = null;
        TextPair calendarEventDetails = null;
        CachePolicy driverLicenseDetails = null;
        ModelInfo documentInfo = null;
        BarcodeResult2 illustrationInfo = null;
        BarcodeInfo schemaInfo = null;
        // The loop stops at this object's end rather than at the parcel's size, so any data that
        // follows, such as the next field of an enclosing object, is left unread.
        while (parcel.dataPosition() < end) {
            // Each header packs a field id with that field's length; the id picks a case, and the
            // reader call uses the header to consume exactly that field.
            int header = SafeParcelReader.readHeader(parcel);
            int fieldRepresentation = SafeParcelReader.getFieldId(header);
            switch (fieldRepresentation) {
                case 1:
                    resolution = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    email = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    phone = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    contactInfo = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    // The array is rebuilt element by element through the platform Point.CREATOR.
                    eventDetails = SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR);
                    break;
                case 6:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    // Each nested createParcelable reads that object's own header and length, so a
                    // nested object cannot run into its siblings.
                    emailDetails = SafeParcelReader.createParcelable(parcel, header, ParcelRecord.CREATOR);
                    break;
                case 8:
                    smsDetails = SafeParcelReader.createParcelable(parcel, header, CreateTableD.CREATOR);
                    break;
                case 9:
                    wifiDetails = SafeParcelReader.createParcelable(parcel, header, PairRecord.CREATOR);
                    break;
                case 10:
                    locationDetails = SafeParcelReader.createParcelable(parcel, header, ApiClient.CREATOR);
                    break;
                case 11:
                    calendarEventDetails = SafeParcelReader.createParcelable(parcel, header, TextPair.CREATOR);
                    break;
                case 12:
                    driverLicenseDetails = SafeParcelReader.createParcelable(parcel, header, CachePolicy.CREATOR);
                    break;
                case 13:
                    documentInfo = SafeParcelReader.createParcelable(parcel, header, ModelInfo.CREATOR);
                    break;
                case 14:
                    illustrationInfo = SafeParcelReader.createParcelable(parcel, header, BarcodeResult2.CREATOR);
                    break;
                case 15:
                    schemaInfo = SafeParcelReader.createParcelable(parcel, header, BarcodeInfo.CREATOR);
                    break;
                // Any other id, for example 16, is skipped by its encoded length so that the
                // remaining known fields are still read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not finish exactly at end, for example when a field claimed more
        // bytes than the object holds.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments are passed in field-id order, from 1 to 15.
        return new BarcodeData(resolution, email, phone, contactInfo, eventDetails, version, emailDetails, smsDetails, wifiDetails, locationDetails, calendarEventDetails, driverLicenseDetails, documentInfo, illustrationInfo, schemaInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array slots start out null; Parcel fills them after sizing the array to i.
        return new BarcodeData[i];
    }
}
