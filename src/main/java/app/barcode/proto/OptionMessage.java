package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoBase;

/**
 * Message that OptionBuilder builds. No caller sets or reads a field of it, so it holds none.
 */
public final class OptionMessage extends ProtoBase implements CommonLogEventSerializer {
    public static final OptionMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new OptionMessage();
        ProtoBase.registerDefaultInstance(OptionMessage.class, DEFAULT_INSTANCE);
    }

    public static OptionMessage getDefaultInstance() {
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
                return new OptionMessage();
            case 4:
                return new OptionBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
