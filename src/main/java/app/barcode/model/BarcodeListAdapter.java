/*
 * Exposes a zzbs value through the ConfigStore base with a null second argument, answering each
 * indexed get through zzbs.zzg on the stored instance.
 */
package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbs;

public final class BarcodeListAdapter extends ConfigStore {
    public final zzbs barcodes;

    public BarcodeListAdapter(zzbs barcodes) {
        super(barcodes, null);
        this.barcodes = barcodes;
    }

    @Override
    public final Object get(int index) {
        return zzbs.zzg(barcodes, index);
    }
}
