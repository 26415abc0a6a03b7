/*
 * Rebuilds a BarcodeResult2 from a safe-parcel stream. It first validates the object header to get
 * the end position. It then reads field headers in a loop, stores each recognised id from 2 to 8
 * in a local, and skips any other id. After the loop it checks that reading stopped exactly at the
 * end. A field absent from the parcel stays null in the result.
 */
package app.barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.Api.internal.core.barcode.model.ParcelableStringList;
import app.api.platform.services.barcode.model.ParcelRecord;
import app.parcel.codec.BarcodeResult2;
import app.parcel.codec.CreateTableD;
import app.parcel.codec.ParcelItem;

/**
 * Reads a SafeParcelable object and builds a BarcodeResult2 from it.
 */
public final class BarcodeValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The returned value is the offset where this object's data ends, and it bounds the loop
        // below.
        int end = SafeParcelReader.validateObjectHeader(in);
        ParcelItem summary = null;
        String firstValue = null;
        String secondValue = null;
        CreateTableD[] fields = null;
        ParcelRecord[] events = null;
        String[] values = null;
        ParcelableStringList[] stringLists = null;
        // Stopping at end, not at the parcel's data size, leaves any data after this object for
        // the caller.
        while (in.dataPosition() < end) {
            // Each header packs a field id together with a size, and getFieldId extracts just the
            // id for the switch.
            int field = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(field)) {
                case 2:
                    summary = SafeParcelReader.createParcelable(in, field, ParcelItem.CREATOR);
                    continue;
                case 3:
                    firstValue = SafeParcelReader.createString(in, field);
                    continue;
                case 4:
                    secondValue = SafeParcelReader.createString(in, field);
                    continue;
                case 5:
                    fields = SafeParcelReader.createTypedArray(in, field, CreateTableD.CREATOR);
                    continue;
                case 6:
                    events = SafeParcelReader.createTypedArray(in, field, ParcelRecord.CREATOR);
                    continue;
                case 7:
                    values = SafeParcelReader.createStringArray(in, field);
                    continue;
                case 8:
                    stringLists = SafeParcelReader.createTypedArray(in, field, ParcelableStringList.CREATOR);
                    continue;
                default:
                    // Skipping past unknown ids lets a parcel carrying extra fields be read
                    // without failing.
                    SafeParcelReader.skipUnknownField(in, field);
            }
        }
        // Throws a parse error if the position is not exactly end, such as when a field read
        // overran the object.
        SafeParcelReader.ensureAtEnd(in, end);
        return new BarcodeResult2(
                summary,
                firstValue,
                secondValue,
                fields,
                events,
                values,
                stringLists);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new BarcodeResult2[size];
    }
}
