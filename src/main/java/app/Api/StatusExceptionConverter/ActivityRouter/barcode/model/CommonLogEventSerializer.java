/*
 * Holds one shared descriptor for Marker events and, when the class loads, registers three named
 * fields with numeric ids.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.barcode.model;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorFactory.EventField;
import app.Api.model.descriptor.DescriptorWriter;
import app.Api.model.descriptor.LogDescriptor;
import app.barcode.model.Marker;

/**
 * This describes a Marker for encoding and is meant to be used through the shared
 * INSTANCE.
 */
public final class CommonLogEventSerializer implements LogDescriptor {
    public static final CommonLogEventSerializer INSTANCE = new CommonLogEventSerializer();

    static {
        // The fields follow the same create, add an id value, close pattern, which gives
        // inferenceCommonLogEvent id 1, options id 2 and imageInfo id 3.
        EventField createField = DescriptorFactory.createField("inferenceCommonLogEvent");
        FieldValueBuilder builder = new FieldValueBuilder();
        builder.setId(1);
        createField.addValue(builder.build());
        createField.close();
        EventField createField2 = DescriptorFactory.createField("options");
        FieldValueBuilder builder2 = new FieldValueBuilder();
        builder2.setId(2);
        createField2.addValue(builder2.build());
        createField2.close();
        EventField createField3 = DescriptorFactory.createField("imageInfo");
        FieldValueBuilder builder3 = new FieldValueBuilder();
        builder3.setId(3);
        createField3.addValue(builder3.build());
        createField3.close();
    }


    @Override
    public final void encode(Object obj, Object obj2) {
        // Callers must pass a Marker and a DescriptorWriter, or the cast throws
        // ClassCastException.
        Marker event = (Marker) obj;
        DescriptorWriter writer = (DescriptorWriter) obj2;
        throw null;
    }
}
