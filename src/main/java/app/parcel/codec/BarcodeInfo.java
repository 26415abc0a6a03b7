/*
 * Binder proxy that passes its IBinder and a fixed interface descriptor to AgreementProvider.
 */
package app.parcel.codec;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyl;

import app.collect.binder.AgreementProvider;

public final class BarcodeInfo extends AgreementProvider implements GmsServiceBrokerProxy {
    public BarcodeInfo(IBinder iBinder) {
        // The descriptor names the remote AIDL interface, and transactions only match when it
        // equals the descriptor on the service side.
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }

    @Override // app.parcel.codec.GmsServiceBrokerProxy
    public final zzyl newBarcodeScanner(IObjectWrapper objectWrapper, zzyd assetIndex) {
        throw null;
    }
}
