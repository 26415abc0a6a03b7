package app.parcel.codec;

import android.os.IBinder;

import app.parcel.wrapper.ObjectWrapper;

public final class BarcodeInfo extends AgreementProvider implements GmsServiceBrokerProxy {
    public BarcodeInfo(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }

    @Override // app.parcel.codec.GmsServiceBrokerProxy
    public final BarcodeScanner newBarcodeScanner(ObjectWrapper objectWrapper, AssetIndex assetIndex) {
        throw null;
    }
}
