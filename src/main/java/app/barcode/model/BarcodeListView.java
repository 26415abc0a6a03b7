/*
 * Adapts a zzcs list to ClientFactory by passing the list's size and the int argument to the base,
 * then answering get straight from the list.
 */
package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;

import app.api.platform.services.barcode.model.ClientFactory;

public final class BarcodeListView extends ClientFactory {
    public final zzcs list;

    public BarcodeListView(zzcs list, int i) {
        // The size is captured once here, so later changes to the list's length are not seen by
        // the base.
        super(list.size(), i);
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        return list.get(index);
    }
}
