package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;
import app.parcel.codec.ProtoBase;

/**
 * Message of AppConfig's header. No caller sets or reads a field of it, so it holds none.
 */
public final class PropertyAccess extends ProtoBase implements CommonLogEventSerializer {
    public static final PropertyAccess DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PropertyAccess();
        ProtoBase.registerDefaultInstance(PropertyAccess.class, DEFAULT_INSTANCE);
    }

    public static PropertyAccess getDefaultInstance() {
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
                return new PropertyAccess();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /** Its builder: no file holds one, so it stands here. */
    public static final class Builder extends MessageBase implements CommonLogEventSerializer {
        public Builder(ActivityRouter activityRouter) {
            super(DEFAULT_INSTANCE);
        }
    }
}
