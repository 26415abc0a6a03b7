/*
 * Holds one nullable model value, set through a chained setter, and passes itself to a new
 * BarcodeHolder on build.
 */
package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;

public final class ModelHolder {

    public zzkj model;

    public static zzkj getModel(final ModelHolder holder) {
        return holder.model;
    }

    public final ModelHolder setModel(zzkj model) {
        this.model = model;
        return this;
    }

    public final BarcodeHolder build() {
        return new BarcodeHolder(this, null);
    }
}
