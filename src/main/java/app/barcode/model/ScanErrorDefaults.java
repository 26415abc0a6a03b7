/*
 * Singleton LogDescriptor whose class initialiser registers one descriptor field, errorCode,
 * tagged with FieldWriter value 1. INSTANCE is assigned before the field is registered. describe
 * casts its arguments to ScanErrorEvent and DescriptorWriter.
 */
package app.barcode.model;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.LogDescriptor;

public final class ScanErrorDefaults implements LogDescriptor {
    public static final ScanErrorDefaults INSTANCE;

    static {
        ScanErrorDefaults instance = new ScanErrorDefaults();
        INSTANCE = instance;

        DescriptorFactory.EventField errorField = DescriptorFactory.field("errorCode");
        FieldWriter errorWriter = new FieldWriter();
        errorWriter.setValue(1);
        errorField.setValue(errorWriter.build());
        errorField.commit();
    }

    @Override
    public final void describe(Object input, Object writer) {
        ScanErrorEvent event = (ScanErrorEvent) input;
        DescriptorWriter w = (DescriptorWriter) writer;
        throw null;
    }
}
