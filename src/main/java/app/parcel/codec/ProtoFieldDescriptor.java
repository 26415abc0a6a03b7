/*
 * Describes one message field: its number, its type and Java type, whether it is repeated or
 * packed, and how values merge into messages or schemas.
 */
package app.parcel.codec;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhg;

public interface ProtoFieldDescriptor extends Comparable {
    int getNumber();

    zzhf getType();

    zzhg getJavaType();

    boolean isRepeated();

    MutableMessage mergeFrom(MutableMessage mutableMessage, ProtoReader protoReader);

    MessageSchema mergeFrom(MessageSchema messageSchema, MessageSchema otherSchema);

    boolean isPacked();
}
