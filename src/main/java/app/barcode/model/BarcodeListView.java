package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;

public final class BarcodeListView extends ClientFactory {
    public final zzcc list;

    public BarcodeListView(zzcc list, int i) {
        // The superclass receives the list size once, when this view is built.
        super(list.size(), i);
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        return list.get(index);
    }
}
