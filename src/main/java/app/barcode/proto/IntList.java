package app.barcode.proto;

import com.google.protobuf.Internal;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoBase;

/**
 * Message of ItemList's points: a repeated int field that IntListBuilder appends to.
 */
public final class IntList extends ProtoBase implements CommonLogEventSerializer {
    public static final IntList DEFAULT_INSTANCE;
    public Internal.IntList values_ = emptyIntList();

    static {
        DEFAULT_INSTANCE = new IntList();
        ProtoBase.registerDefaultInstance(IntList.class, DEFAULT_INSTANCE);
    }

    public static IntList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addInt(IntList message, int value) {
        if (!message.values_.isModifiable()) {
            message.values_ = mutableCopy(message.values_);
        }
        message.values_.addInt(value);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg, Object arg1) {
        // operation codes are one-based
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new IntList();
            case 4:
                return new IntListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
