/*
 * Holds one shared descriptor for ConfigHolder events and, when the class loads, registers three
 * named fields with numeric ids.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.barcode.model;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorFactory.EventField;
import app.Api.model.descriptor.DescriptorWriter;
import app.Api.model.descriptor.LogDescriptor;
import app.sdk.vision.barcode.internal.internal.ConfigHolder;

/**
 * This describes a ConfigHolder for encoding and is meant to be used through the shared
 * INSTANCE.
 */
public final class BenchmarkSerializer implements LogDescriptor {
    public static final BenchmarkSerializer INSTANCE = new BenchmarkSerializer();

    static {
        // Each field is created by name, given an id value built with FieldValueBuilder, and
        // closed before the next one is made, which gives name id 1, stages id 2 and
        // runMiniBenchmark id 3.
        EventField createField = DescriptorFactory.createField("name");
        FieldValueBuilder builder = new FieldValueBuilder();
        builder.setId(1);
        createField.addValue(builder.build());
        createField.close();
        EventField createField2 = DescriptorFactory.createField("stages");
        FieldValueBuilder builder2 = new FieldValueBuilder();
        builder2.setId(2);
        createField2.addValue(builder2.build());
        createField2.close();
        EventField createField3 = DescriptorFactory.createField("runMiniBenchmark");
        FieldValueBuilder builder3 = new FieldValueBuilder();
        builder3.setId(3);
        createField3.addValue(builder3.build());
        createField3.close();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The arguments must be a ConfigHolder and a DescriptorWriter, or the casts throw
        // ClassCastException.
        ConfigHolder request = (ConfigHolder) obj;
        DescriptorWriter writer = (DescriptorWriter) obj2;
        throw null;
    }
}
