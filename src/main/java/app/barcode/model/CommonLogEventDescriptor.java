/*
 * Implements a log descriptor as a shared singleton. Loading the class declares three frozen event
 * fields, inferenceCommonLogEvent, options and imageInfo, numbered 1, 2 and 3. write casts its two
 * arguments and then throws.
 */
package app.barcode.model;

import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.descriptor.FieldDescriptor;
import app.barcode.encoding.descriptor.LogDescriptor;

/**
 * Descriptor for a Marker. The casts in write throw ClassCastException for any other
 * argument types.
 */
public final class CommonLogEventDescriptor implements LogDescriptor {
    public static final CommonLogEventDescriptor INSTANCE = new CommonLogEventDescriptor();

    static {
        // Each field follows the same steps: create it by name, build a value carrying its number,
        // attach that value with setValue, and only then call freeze.
        FieldDescriptor.EventField create = FieldDescriptor.create("inferenceCommonLogEvent");
        FieldValueBuilder builder = new FieldValueBuilder();
        builder.setNumber(1);
        create.setValue(builder.build());
        create.freeze();
        FieldDescriptor.EventField create2 = FieldDescriptor.create("options");
        FieldValueBuilder builder2 = new FieldValueBuilder();
        builder2.setNumber(2);
        create2.setValue(builder2.build());
        create2.freeze();
        FieldDescriptor.EventField create3 = FieldDescriptor.create("imageInfo");
        FieldValueBuilder builder3 = new FieldValueBuilder();
        builder3.setNumber(3);
        create3.setValue(builder3.build());
        create3.freeze();
    }

    /**
     * The event is cast before the writer, so a wrong event type raises ClassCastException even
     * when the writer argument is also of the wrong type.
     */
    @Override
    public final void write(Object obj, Object obj2) {
        final Marker event = (Marker) obj;
        final DescriptorWriter writer = (DescriptorWriter) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
