/*
 * Describes how an EventRecord is logged: a static block declares the options, eventType and
 * errorCode fields, each with its numeric tag, and TypeRegistrar pairs EventRecord with the single
 * INSTANCE.
 */
package app.barcode.vision.internal;

import app.Api.model.descriptor.DescriptorFactory;
import app.sdk.log.api.EncoderContext;
import app.Api.model.descriptor.LogDescriptor;

public final class EventSchema implements LogDescriptor {
    /**
     * The class has no instance fields, so this one object can serve every encode.
     */
    public static final EventSchema INSTANCE = new EventSchema();

    // Field descriptors with protobuf tags 1 to 3.
    static {
        // Every field is built in the same order: create it by name, set its tag on a fresh
        // writer, attach the built result, then finish.
        DescriptorFactory.EventField optionsField = DescriptorFactory.create("options");
        DescriptorWriter optionsWriter = new DescriptorWriter();
        optionsWriter.set(1);
        optionsField.set(optionsWriter.build());
        optionsField.finish();
        DescriptorFactory.EventField eventTypeField = DescriptorFactory.create("eventType");
        DescriptorWriter eventTypeWriter = new DescriptorWriter();
        eventTypeWriter.set(2);
        eventTypeField.set(eventTypeWriter.build());
        eventTypeField.finish();
        DescriptorFactory.EventField errorCodeField = DescriptorFactory.create("errorCode");
        DescriptorWriter errorCodeWriter = new DescriptorWriter();
        errorCodeWriter.set(3);
        errorCodeField.set(errorCodeWriter.build());
        errorCodeField.finish();
    }

    @Override // app.Api.model.descriptor.LogDescriptor
    public final void encode(Object message, Object enumerator) {
        // Both casts throw ClassCastException unless the caller passes an EventRecord and an
        // EncoderContext.
        EventRecord typedMessage = (EventRecord) message;
        EncoderContext typedWriter = (EncoderContext) enumerator;
        throw null;
    }
}
