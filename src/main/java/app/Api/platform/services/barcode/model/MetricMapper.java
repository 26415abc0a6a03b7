package app.api.platform.services.barcode.model;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorFactory.EventField;
import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.descriptor.LogDescriptor;
import app.barcode.model.FieldValueBuilder;

/** Descriptor for MetricValue; declares the "metric" (1) and "result" (2) fields. */
public final class MetricMapper implements LogDescriptor {
    public static final MetricMapper instance = new MetricMapper();

    static {
        // One variable holds both fields in turn. "metric" (1) is locked before the variable is
        // reassigned to "result" (2).
        EventField LanguageSetting;
        LanguageSetting = DescriptorFactory.create("metric");
        FieldValueBuilder builder = new FieldValueBuilder();
        builder.setNumber(1);
        LanguageSetting.add(builder.build());
        LanguageSetting.lock();

        LanguageSetting = DescriptorFactory.create("result");
        FieldValueBuilder builder2 = new FieldValueBuilder();
        builder2.setNumber(2);
        LanguageSetting.add(builder2.build());
        LanguageSetting.lock();
    }

    @Override
    public final void write(Object obj, Object out) {
        // A non-null obj or out of another type fails here with ClassCastException, before the
        // throw below.
        final MetricValue mvalue = (MetricValue) obj;
        final DescriptorWriter writer = (DescriptorWriter) out;
        // Always fails with a NullPointerException.
        throw null;
    }
}
