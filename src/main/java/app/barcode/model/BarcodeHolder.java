/*
 * Holds one value that MetricsBuilder.build computes once from the given builder at construction,
 * exposed as field 1.
 */
package app.barcode.model;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;

public final class BarcodeHolder {
    public final zzkj value;

    public BarcodeHolder(final MetricsBuilder metricsBuilder, final LocaleCollector realTimeRequestImpl) {
        value = MetricsBuilder.build(metricsBuilder);
    }

    @Nullable
    @Field(id = 1)
    public final zzkj getValue() {
        return value;
    }
}
