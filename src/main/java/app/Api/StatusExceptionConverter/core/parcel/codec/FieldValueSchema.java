/*
 * Schema adapter for unknown-field sets. Each operation casts its Object argument to a
 * ResultHolder when it is the field set itself, or to a MessageHolder when it is the message that
 * carries one in unknownFields, and then delegates to that holder. Passing any other type fails
 * with ClassCastException.
 */
package app.Api.StatusExceptionConverter.core.parcel.codec;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdh;

public final class FieldValueSchema extends MessageSchemaBase {
    @Override
    public final int getSerializedSize(Object obj) {
        return ((ResultHolder) obj).computeSize();
    }

    @Override
    public final void setUnknownFields(Object obj, Object obj2) {
        // The message's existing set is replaced, not merged with the new one.
        ResultHolder resultHolder = (ResultHolder) obj2;
        ((MessageHolder) obj).unknownFields = resultHolder;
    }

    @Override
    public final void writeTo(Object obj, Writer writer) throws zzdh {
        ((ResultHolder) obj).writeTo(writer);
    }

    @Override
    public final int getSerializedLength(Object obj) {
        return ((ResultHolder) obj).getLength();
    }

    @Override
    public final Object newInstance() {
        return ResultHolder.newInstance();
    }

    @Override
    public final Object merge(Object obj, Object obj2) {
        ResultHolder resultHolder = ResultHolder.getDefaultInstance();
        ResultHolder resultHolder2 = (ResultHolder) obj2;
        // When the incoming set equals the default instance, the first set is returned unchanged
        // and no merged copy is built; otherwise ResultHolder.merge produces the result.
        return resultHolder2.equals(resultHolder) ? obj : ResultHolder.merge((ResultHolder) obj, resultHolder2);
    }

    @Override
    public final void addVarint(Object obj, int i, long j) {
        // For example, field 5 with wire type 0 gives tag 40, which is 5 << 3 | 0.
        Long l = j;
        // Tag is the field number shifted left by 3 (wire type 0)
        ((ResultHolder) obj).addVarint(i << 3, l);
    }

    @Override
    public final void writeFields(Object obj, Writer writer) throws zzdh {
        ((ResultHolder) obj).writeFields(writer);
    }

    @Override
    public final void makeImmutable(Object obj) {
        ((MessageHolder) obj).unknownFields.makeImmutable();
    }

    @Override
    public final Object getUnknownFields(Object obj) {
        // Returns the holder stored by setUnknownFields, or whatever the message was created with.
        return ((MessageHolder) obj).unknownFields;
    }
}
