package app.barcode.vision.internal;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.descriptor.LogDescriptor;

/**
 * Log descriptor whose write step takes an ModelStubB and a DescriptorWriter.
 */
public final class InferenceLogSchema
        implements LogDescriptor {
    // Field descriptors are built for their side effects only; the results are not kept.
    static {
        // Uses the same three names and numbers as InferenceCommonEventSchema, in the same order.
        DescriptorFactory.EventField field0 = DescriptorFactory.create("inferenceCommonLogEvent");
        FieldNumberBuilder number0 = new FieldNumberBuilder();
        number0.setNumber(1);
        field0.setDescriptor(number0.build());
        field0.build();
        DescriptorFactory.EventField field1 = DescriptorFactory.create("options");
        FieldNumberBuilder number1 = new FieldNumberBuilder();
        number1.setNumber(2);
        field1.setDescriptor(number1.build());
        field1.build();
        DescriptorFactory.EventField field2 = DescriptorFactory.create("imageInfo");
        FieldNumberBuilder number2 = new FieldNumberBuilder();
        number2.setNumber(3);
        field2.setDescriptor(number2.build());
        field2.build();
    }

    /**
     * Shared instance; the class holds no per-instance state.
     */
    public static final InferenceLogSchema INSTANCE = new InferenceLogSchema();

    // Only checks the argument types; encoding is not available and always throws.
    @Override
    public void write(Object raw, Object w) {
        // A value of another type fails here with ClassCastException, before the throw.
        ModelStubB event = (ModelStubB) raw;
        DescriptorWriter writer = (DescriptorWriter) w;
        // Throwing null raises a NullPointerException.
        throw null;
    }
}
