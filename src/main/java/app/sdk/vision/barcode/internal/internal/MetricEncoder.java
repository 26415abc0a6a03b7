/*
 * Exposes a LogDescriptor singleton for Metric values. When the class loads, it builds two field
 * descriptors once: metric, tagged 1, and result, tagged 2.
 */
package app.sdk.vision.barcode.internal.internal;

import app.sdk.log.api.DescriptorFactory;
import app.Api.model.descriptor.DescriptorWriter;
import app.Api.model.descriptor.LogDescriptor;

public final class MetricEncoder implements LogDescriptor {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    static {
        // Each field gets a separate Adapter, so the two tags stay distinct.
        DescriptorFactory.Builder metric = DescriptorFactory.builder("metric");
        Adapter adapter = new Adapter();
        adapter.setTag(1);
        metric.setEncoder(adapter.build());
        metric.build();
        DescriptorFactory.Builder result = DescriptorFactory.builder("result");
        Adapter adapter2 = new Adapter();
        adapter2.setTag(2);
        result.setEncoder(adapter2.build());
        result.build();
    }

    @Override
    public final void encode(Object obj, Object descriptorWriter) {
        // These casts raise ClassCastException unless the arguments are a Metric and a
        // DescriptorWriter.
        Metric metric = (Metric) obj;
        DescriptorWriter descriptorWriter2 = (DescriptorWriter) descriptorWriter;
        throw null;
    }
}
