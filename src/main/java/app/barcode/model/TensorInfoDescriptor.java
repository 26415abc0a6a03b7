/*
 * Implements LogDescriptor for TensorInfo values. A static initializer, run once at class load,
 * declares two fields: type with tag 1 and dims with tag 2. Callers share INSTANCE. describe casts
 * its arguments to TensorInfo and DescriptorWriter and then throws.
 */
package app.barcode.model;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.LogDescriptor;

public final class TensorInfoDescriptor implements LogDescriptor {

    public static final TensorInfoDescriptor INSTANCE = new TensorInfoDescriptor();

    // Builds the field descriptors with tags 1 and 2.
    static {
        DescriptorFactory.EventField type = DescriptorFactory.field("type");
        TagBuilder typeTag = new TagBuilder();
        typeTag.setTag(1);
        type.withProperty(typeTag.build());
        type.build();

        DescriptorFactory.EventField dims = DescriptorFactory.field("dims");
        TagBuilder dimsTag = new TagBuilder();
        dimsTag.setTag(2);
        dims.withProperty(dimsTag.build());
        dims.build();
    }

    @Override
    public final void describe(Object content, Object writer) {
        // A wrong argument type fails here with ClassCastException before the throw is reached.
        TensorInfo tensorInfo = (TensorInfo) content;
        DescriptorWriter descriptorWriter = (DescriptorWriter) writer;
        // Always throws NullPointerException.
        throw null;
    }
}
