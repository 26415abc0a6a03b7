/*
 * List schema that treats the field at a raw memory offset as a ProtoList, either freezing it or
 * merging another message's list into it.
 */
package app.Api.StatusExceptionConverter.core.parcel.codec;

import java.util.List;

import app.parcel.codec.MessageInfo;
import app.parcel.codec.ProtoList;

public final class RepeatedFieldMerger extends ListSchemaBase {
    public RepeatedFieldMerger(MessageInfo messageInfo) {
        super(null);
    }

    @Override
    public final void makeImmutableListAt(Object obj, long j) {
        ((ProtoList) UnsafeUtil.getObject(obj, j)).makeImmutable();
    }

    @Override
    public final void mergeListAt(Object obj, Object obj2, long j) {
        ProtoList protoList = (ProtoList) UnsafeUtil.getObject(obj, j);
        List list = (ProtoList) UnsafeUtil.getObject(obj2, j);
        int size = protoList.size();
        int size2 = list.size();
        // When both lists have elements, a frozen target is first copied with room for both and
        // then appended to; for example, sizes 2 and 3 give a mutable copy of capacity 5 holding
        // all five.
        if (size > 0 && size2 > 0) {
            if (!protoList.isMutable()) {
                protoList = protoList.mutableCopyWithCapacity(size2 + size);
            }
            protoList.addAll(list);
        }
        // If the target was empty, the source list object itself is stored, so both messages hold
        // the same list. Otherwise the target, possibly a new copy, is written back.
        if (size > 0) {
            list = protoList;
        }
        UnsafeUtil.putObject(obj, j, list);
    }
}
