package app.barcode.model;

import app.barcode.encoding.DescriptorFactory;
import app.barcode.encoding.DescriptorWriter;
import app.barcode.encoding.LogDescriptor;

/**
 * Describes a Marker, but uses the same three field names and tags 1 to 3 as
 * InferenceEventDescriptor.
 */
public final class BarcodeInferenceLogDescriptor implements LogDescriptor {

    /**
     * Created before the static block, because static initializers run in the order they are
     * written.
     */
    public static final BarcodeInferenceLogDescriptor INSTANCE = new BarcodeInferenceLogDescriptor();

    // Builds the field descriptors with tags 1 to 3.
    static {
        DescriptorFactory.EventField inferenceCommonLogEvent = DescriptorFactory.field("inferenceCommonLogEvent");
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
        // A null content or writer passes both casts. A wrong type throws ClassCastException
        // before the throw below is reached.
        Marker marker = (Marker) content;
        DescriptorWriter descriptorWriter = (DescriptorWriter) writer;
        // Always throws NullPointerException.
        throw null;
    }
}
