/*
 * Holds an extension's default value, its message default instance and its descriptor, once the
 * constructor has checked them.
 */
package app.parcel.codec;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;
import com.google.protobuf.MessageLite;

public final class ExtensionInfo extends ExtensionBase {

    public final Object value;

    public final MessageLite messageDefaultInstance;

    public final ExtensionDescriptor type;

    public ExtensionInfo(MessageLite containingTypeDefaultInstance,
                        Object defaultValue, MessageLite messageDefaultInstance,
                        ExtensionDescriptor type, Class<?> containerType) {
        // The containing instance is only checked, never stored. A message default is required
        // only when the descriptor's javaType is zzhf.zzk, so other types may pass null.
        if (containingTypeDefaultInstance == null) {
            throw new IllegalArgumentException("Null containingTypeDefaultInstance");
        } else if (type.javaType == zzhf.zzk && messageDefaultInstance == null) {
            throw new IllegalArgumentException("Null messageDefaultInstance");
        } else {
            this.value = defaultValue;
            this.messageDefaultInstance = messageDefaultInstance;
            this.type = type;
        }
    }
}
