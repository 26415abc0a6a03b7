/*
 * Singleton LogDescriptor whose class initialiser registers three named descriptor fields,
 * options, eventType and errorCode, tagged with FieldWriter values 1, 2 and 3. INSTANCE is
 * assigned before any field is registered. describe casts its arguments to LogEvent and
 * DescriptorWriter.
 */
package app.barcode.model;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.LogDescriptor;

public final class ScanConfigDefaults implements LogDescriptor {
    public static final ScanConfigDefaults INSTANCE;

    static {

        ScanConfigDefaults instance = new ScanConfigDefaults();
        INSTANCE = instance;

        // Each field follows the same steps: create it by name, build a FieldWriter carrying its
        // number, set the built value on the field, then commit.
        DescriptorFactory.EventField optionsField = DescriptorFactory.field("options");
        FieldWriter optionsWriter = new FieldWriter();
        optionsWriter.setValue(1);
        optionsField.setValue(optionsWriter.build());
        optionsField.commit();
        DescriptorFactory.EventField typeField = DescriptorFactory.field("eventType");
        FieldWriter typeWriter = new FieldWriter();
        typeWriter.setValue(2);
        typeField.setValue(typeWriter.build());
        typeField.commit();
        DescriptorFactory.EventField errorField = DescriptorFactory.field("errorCode");
        FieldWriter errorWriter = new FieldWriter();
        errorWriter.setValue(3);
        errorField.setValue(errorWriter.build());
        errorField.commit();
    }

    @Override
    public final void describe(Object input, Object writer) {
        LogEvent event = (LogEvent) input;
        DescriptorWriter w = (DescriptorWriter) writer;
        throw null;
    }
}
