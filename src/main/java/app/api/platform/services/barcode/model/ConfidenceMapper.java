/*
 * Describes how a ConfidenceValue is laid out for logging, registering one field named confidence
 * with the number 1.
 */
package app.api.platform.services.barcode.model;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorFactory.EventField;
import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.descriptor.LogDescriptor;
import app.barcode.model.FieldValueBuilder;

/** Descriptor for ConfidenceValue; declares the "confidence" field with number 1. */
public final class ConfidenceMapper implements LogDescriptor {
    /**
     * Shared instance, created before the static block below, since static initializers run in
     * textual order.
     */
    public static final ConfidenceMapper instance = new ConfidenceMapper();

    static {
        EventField field;
        // The field is created, given its number, then locked, in that order, once when the class
        // loads.
        field = DescriptorFactory.create("confidence");
        FieldValueBuilder builder = new FieldValueBuilder();
        builder.setNumber(1);
        field.add(builder.build());
        field.lock();
    }

    @Override
    public final void write(Object obj, Object out) {
        final ConfidenceValue confidence = (ConfidenceValue) obj;
        final DescriptorWriter writer = (DescriptorWriter) out;
        // Always fails with a NullPointerException.
        throw null;
    }
}
