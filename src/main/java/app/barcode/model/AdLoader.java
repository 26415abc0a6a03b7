/*
 * Forwards barcode detection and release requests across a Binder to a remote detector named by
 * the descriptor string. Each call builds a request parcel, writes the image wrapper and then the
 * options, and transacts with a fixed code. It then decodes the reply into a BarcodeResult array.
 */
package app.barcode.model;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.barcode.core.internal.model.ObjectWrapper;

public final class AdLoader extends AgreementProvider implements IInterface {

    public AdLoader(IBinder binder) {
        super(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
    }

    public final void release() throws RemoteException {
        Parcel parcel = this.obtainParcel();
        this.transactVoid(3, parcel);
    }

    public final BarcodeResult[] detect(ObjectWrapper wrapper, CountingLabelWrapper options) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // The wrapper must go in before the options, because a parcel is read back in the order it
        // was written.
        ParcelCodec.write(parcel, wrapper);
        ParcelCodec.write(parcel, options);
        Parcel reply = this.transact(2, parcel);
        BarcodeResult[] results = reply.createTypedArray(BarcodeResult.CREATOR);
        // The reply is recycled only after its results have been read out into the array.
        reply.recycle();
        return results;
    }

    public final BarcodeResult[] detectLegacy(ObjectWrapper wrapper, CountingLabelWrapper options) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelCodec.write(parcel, wrapper);
        ParcelCodec.write(parcel, options);
        // This matches detect except for transaction code 1 instead of 2.
        Parcel reply = this.transact(1, parcel);
        BarcodeResult[] results = reply.createTypedArray(BarcodeResult.CREATOR);
        reply.recycle();
        return results;
    }
}
