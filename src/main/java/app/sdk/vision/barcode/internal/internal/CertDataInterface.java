/*
 * Registers field descriptors for an Event record and exposes a LogDescriptor singleton for it.
 * When the class loads, its static block builds three descriptors once, in this order:
 * inferenceCommonLogEvent, options and imageInfo, tagged 1, 2 and 3.
 */
package app.sdk.vision.barcode.internal.internal;

import app.sdk.log.api.DescriptorFactory;
import app.Api.model.descriptor.DescriptorWriter;
import app.Api.model.descriptor.LogDescriptor;

public final class CertDataInterface implements LogDescriptor {
    public static final CertDataInterface INSTANCE = new CertDataInterface();

    static {
        // Each field gets a new Adapter, so each descriptor carries its own tag instead of sharing
        // one encoder.
        DescriptorFactory.Builder inferenceCommonLogEvent = DescriptorFactory.builder("inferenceCommonLogEvent");
        Adapter adapter = new Adapter();
        adapter.setTag(1);
        inferenceCommonLogEvent.setEncoder(adapter.build());
        inferenceCommonLogEvent.build();
        DescriptorFactory.Builder options = DescriptorFactory.builder("options");
        Adapter adapter2 = new Adapter();
        adapter2.setTag(2);
        options.setEncoder(adapter2.build());
        options.build();
        DescriptorFactory.Builder imageInfo = DescriptorFactory.builder("imageInfo");
        Adapter adapter3 = new Adapter();
        adapter3.setTag(3);
        imageInfo.setEncoder(adapter3.build());
        imageInfo.build();
    }

    @Override
    public final void encode(Object obj, Object descriptorWriter) {
        // These casts raise ClassCastException unless the arguments are an Event and a
        // DescriptorWriter.
        Event event = (Event) obj;
        DescriptorWriter descriptorWriter2 = (DescriptorWriter) descriptorWriter;
        throw null;
    }
}
