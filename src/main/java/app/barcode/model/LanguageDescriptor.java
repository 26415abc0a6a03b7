/*
 * Implements a log descriptor singleton for LanguageEvent values. Loading the class declares two
 * frozen fields, sourceLanguage numbered 1 and targetLanguage numbered 2, and write casts its
 * arguments before throwing.
 */
package app.barcode.model;

import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.descriptor.FieldDescriptor;
import app.barcode.encoding.descriptor.LogDescriptor;

public final class LanguageDescriptor implements LogDescriptor {
    public static final LanguageDescriptor INSTANCE = new LanguageDescriptor();

    static {
        FieldDescriptor.EventField create = FieldDescriptor.create("sourceLanguage");
        FieldValueBuilder builder = new FieldValueBuilder();
        builder.setNumber(1);
        create.setValue(builder.build());
        create.freeze();
        FieldDescriptor.EventField create2 = FieldDescriptor.create("targetLanguage");
        FieldValueBuilder builder2 = new FieldValueBuilder();
        builder2.setNumber(2);
        create2.setValue(builder2.build());
        create2.freeze();
    }

    /**
     * A first argument that is not a LanguageEvent, or a second that is not a DescriptorWriter,
     * raises ClassCastException before the throw is reached.
     */
    @Override
    public final void write(Object obj, Object obj2) {
        final LanguageEvent event = (LanguageEvent) obj;
        final DescriptorWriter writer = (DescriptorWriter) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
