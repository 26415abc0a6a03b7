/*
 * Chains values into an ArrayBuilder with starting capacity 4, then passes the collected elements
 * and count to zzp.zzh.
 */
package app.barcode.vision.internal;

import com.google.android.gms.internal.mlkit_vision_common.zzp;

public final class ModelEventBuilder extends ArrayBuilder {
    public ModelEventBuilder() {
        super(4);
    }

    /**
     * Returns this so calls can be chained.
     */
    public ModelEventBuilder append(Object value) {
        super.add(value);
        return this;
    }

    public zzp build() {
        this.built = true;
        return zzp.zzh(this.elements, this.size);
    }
}
