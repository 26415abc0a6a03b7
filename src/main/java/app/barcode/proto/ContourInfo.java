package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoBase;

/**
 * Message that AbstractMultimap builds. No caller sets or reads a field of it, so it holds none.
 */
public final class ContourInfo extends ProtoBase implements CommonLogEventSerializer {
    public static final ContourInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ContourInfo();
        ProtoBase.registerDefaultInstance(ContourInfo.class, DEFAULT_INSTANCE);
    }

    public static ContourInfo getDefaultInstance() {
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
                return new ContourInfo();
            case 4:
                return new AbstractMultimap(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
