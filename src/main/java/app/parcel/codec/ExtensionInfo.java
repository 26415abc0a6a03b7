package app.parcel.codec;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;

public final class ExtensionInfo extends ExtensionBase {

    public final Object value;

    public final ProtoMessage messageDefaultInstance;

    public final ExtensionDescriptor type;

    public ExtensionInfo(ProtoMessage containingTypeDefaultInstance,
                        Object defaultValue, ProtoMessage messageDefaultInstance,
                        ExtensionDescriptor type, Class<?> containerType) {
        // A containing type is always required.
        if (containingTypeDefaultInstance == null) {
            throw new IllegalArgumentException("Null containingTypeDefaultInstance");
        } else if (type.javaType == zzhf.MESSAGE && messageDefaultInstance == null) {
            throw new IllegalArgumentException("Null messageDefaultInstance");
        } else {
            this.value = defaultValue;
            this.messageDefaultInstance = messageDefaultInstance;
            this.type = type;
        }
    }
}
