/*
 * Implements a Firebase ObjectEncoder for Marker values. A static initializer runs once when the
 * class loads and declares three protobuf field tags: 1 for inferenceCommonLogEvent, 2 for options
 * and 3 for imageInfo. Callers share the public INSTANCE. encode casts its two arguments and then
 * throws.
 */
package app.barcode.model;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;

public final class BarcodeInferenceLogDescriptor implements ObjectEncoder {

    public static final BarcodeInferenceLogDescriptor INSTANCE = new BarcodeInferenceLogDescriptor();

    // Builds the field descriptors with tags 1 to 3.
    static {
        // Each field pairs its name with an AtProtobuf property that holds its tag. On the
        // protobuf wire, that tag number identifies the field, not its name or its order here.
        FieldDescriptor.Builder inferenceCommonLogEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf inferenceCommonLogEventTag = new AtProtobuf();
        inferenceCommonLogEventTag.tag(1);
        inferenceCommonLogEvent.withProperty(inferenceCommonLogEventTag.build());
        inferenceCommonLogEvent.build();

        FieldDescriptor.Builder options = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(2);
        options.withProperty(optionsTag.build());
        options.build();

        FieldDescriptor.Builder imageInfo = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(3);
        imageInfo.withProperty(imageInfoTag.build());
        imageInfo.build();
    }

    @Override
    public final void encode(Object content, Object writer) {
        // Both casts run before the throw, so an argument of another type fails with
        // ClassCastException instead of NullPointerException.
        Marker marker = (Marker) content;
        ObjectEncoderContext descriptorWriter = (ObjectEncoderContext) writer;
        // Always throws NullPointerException.
        throw null;
    }
}
