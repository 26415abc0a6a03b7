package app.parcel.codec;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyl;

/** The barcode scanner creator's binder interface (BarcodeInfo): a scanner for a wrapped object and its options. */
public interface GmsServiceBrokerProxy {
    zzyl newBarcodeScanner(IObjectWrapper objectWrapper, zzyd assetIndex);
}
