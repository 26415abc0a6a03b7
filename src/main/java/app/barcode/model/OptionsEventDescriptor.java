/*
 * Implements a log descriptor singleton for OptionsEvent values. Its class initializer declares
 * three frozen fields, options, eventType and errorCode, numbered 1, 2 and 3.
 */
package app.barcode.model;

import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.descriptor.FieldDescriptor;
import app.barcode.encoding.descriptor.LogDescriptor;

public final class OptionsEventDescriptor implements LogDescriptor {
    public static final OptionsEventDescriptor INSTANCE = new OptionsEventDescriptor();

    static {
        // Field numbers follow declaration order. Here the options field is numbered 1, while
        // CommonLogEventDescriptor gives its field of the same name number 2.
        FieldDescriptor.EventField create = FieldDescriptor.create("options");
        FieldValueBuilder builder = new FieldValueBuilder();
        builder.setNumber(1);
        create.setValue(builder.build());
        create.freeze();
        FieldDescriptor.EventField create2 = FieldDescriptor.create("eventType");
        FieldValueBuilder builder2 = new FieldValueBuilder();
        builder2.setNumber(2);
        create2.setValue(builder2.build());
        create2.freeze();
        FieldDescriptor.EventField create3 = FieldDescriptor.create("errorCode");
        FieldValueBuilder builder3 = new FieldValueBuilder();
        builder3.setNumber(3);
        create3.setValue(builder3.build());
        create3.freeze();
    }

    /**
     * Casts the event and then the writer, so a wrong type for either one throws
     * ClassCastException before the unconditional throw.
     */
    @Override
    public final void write(Object obj, Object obj2) {
        final OptionsEvent event = (OptionsEvent) obj;
        final DescriptorWriter writer = (DescriptorWriter) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
