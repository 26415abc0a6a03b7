package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoBase;

/**
 * Message that EntryMessageBuilder builds. No caller sets or reads a field of it, so it holds none.
 */
public final class EntryMessage extends ProtoBase implements CommonLogEventSerializer {
    public static final EntryMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EntryMessage();
        ProtoBase.registerDefaultInstance(EntryMessage.class, DEFAULT_INSTANCE);
    }

    public static EntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                return new EntryMessage();
            case 4:
                return new EntryMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
