package app.barcode.model;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.LogDescriptor;

/**
 * Describes an Marker to a DescriptorWriter. Each field gets the tag set in the static
 * block below, not one taken from its name.
 */
public final class InferenceEventDescriptor implements LogDescriptor {
    /**
     * Built before the static block runs, because static initializers run in textual order.
     */
    public static final InferenceEventDescriptor INSTANCE = new InferenceEventDescriptor();

    // Builds the field descriptors with tags 1 to 3.
    static {
        DescriptorFactory.EventField inferenceCommonLogEvent =
                DescriptorFactory.field("inferenceCommonLogEvent");
        TagBuilder inferenceCommonLogEventTag = new TagBuilder();
        inferenceCommonLogEventTag.setTag(1);
        inferenceCommonLogEvent.withProperty(inferenceCommonLogEventTag.build());
        inferenceCommonLogEvent.build();

        DescriptorFactory.EventField options = DescriptorFactory.field("options");
        TagBuilder optionsTag = new TagBuilder();
        optionsTag.setTag(2);
        options.withProperty(optionsTag.build());
        options.build();

        DescriptorFactory.EventField imageInfo = DescriptorFactory.field("imageInfo");
        TagBuilder imageInfoTag = new TagBuilder();
        imageInfoTag.setTag(3);
        imageInfo.withProperty(imageInfoTag.build());
        imageInfo.build();
    }

    @Override
    public final void describe(Object content, Object writer) {
        // A null content or writer passes both casts. An object of the wrong type throws
        // ClassCastException here, before the throw below.
        Marker event = (Marker) content;
        DescriptorWriter descriptorWriter = (DescriptorWriter) writer;
        // Always throws NullPointerException.
        throw null;
    }
}
