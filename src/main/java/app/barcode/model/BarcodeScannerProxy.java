/*
 * Binder proxy for the IBarcodeScanner remote interface. start, stop and scan each send a single
 * transaction, using codes 1, 2 and 3. Only scan sends arguments and reads a reply: it writes the
 * input wrapper and then the request, and unpacks the reply into a typed list of zzyb results.
 */
package app.barcode.model;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyu;

import app.collect.binder.AgreementProvider;
import app.collect.binder.AssetNames;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeScannerProxy extends AgreementProvider implements IInterface {
    public BarcodeScannerProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    }

    public final List scan(IObjectWrapper scanInput, zzyu scanRequest) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The wrapper is written before the request, and the remote side reads them in that same
        // order.
        AssetNames.writeInterface(obtainParcel, scanInput);
        AssetNames.writeParcelable(obtainParcel, scanRequest);
        Parcel transactForResult = transactAndRead(3, obtainParcel);
        ArrayList createTypedArrayList = transactForResult.createTypedArrayList(zzyb.CREATOR);
        // Recycling comes only after the list has been fully read, because a recycled parcel must
        // not be read again.
        transactForResult.recycle();
        return createTypedArrayList;
    }

    public final void stop() throws RemoteException {
        transact(2, obtainParcel());
    }

    public final void start() throws RemoteException {
        transact(1, obtainParcel());
    }
}
