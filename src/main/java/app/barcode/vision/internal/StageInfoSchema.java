/*
 * Describes how ConfigHolder values map onto protobuf through the Firebase encoders API. A static
 * block pairs the field names name, stages and runMiniBenchmark with protobuf tags 1, 2 and 3. The
 * single public INSTANCE exposes encode, which casts its two arguments to ConfigHolder and
 * ObjectEncoderContext.
 */
package app.barcode.vision.internal;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.sdk.vision.barcode.internal.internal.ConfigHolder;

public final class StageInfoSchema
        implements ObjectEncoder {
    // Field descriptors are built for their side effects only; the results are not kept.
    static {
        // Each builder gets its AtProtobuf tag before build() is called, so the tag becomes part
        // of the finished descriptor; tags run 1 to 3 in declaration order.
        FieldDescriptor.Builder field0 = FieldDescriptor.builder("name");
        AtProtobuf number0 = new AtProtobuf();
        number0.tag(1);
        field0.withProperty(number0.build());
        field0.build();
        FieldDescriptor.Builder field1 = FieldDescriptor.builder("stages");
        AtProtobuf number1 = new AtProtobuf();
        number1.tag(2);
        field1.withProperty(number1.build());
        field1.build();
        FieldDescriptor.Builder field2 = FieldDescriptor.builder("runMiniBenchmark");
        AtProtobuf number2 = new AtProtobuf();
        number2.tag(3);
        field2.withProperty(number2.build());
        field2.build();
    }

    /**
     * Static initializers run in textual order, so the descriptors above are built before this
     * instance exists.
     */
    public static final StageInfoSchema INSTANCE = new StageInfoSchema();

    // Only checks the argument types; encoding is not available and always throws.
    @Override
    public void encode(Object raw, Object w) {
        ConfigHolder config = (ConfigHolder) raw;
        ObjectEncoderContext writer = (ObjectEncoderContext) w;
        throw null;
    }
}
