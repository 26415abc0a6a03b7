package app.parcel.codec;

/**
 * Message that ActivityRouter builds. No caller sets or reads a field of it, so it holds none.
 */
public final class AgreementCallback extends ProtoBase implements CommonLogEventSerializer {
    public static final AgreementCallback DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AgreementCallback();
        ProtoBase.registerDefaultInstance(AgreementCallback.class, DEFAULT_INSTANCE);
    }

    public static AgreementCallback getDefaultInstance() {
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
                return new AgreementCallback();
            case 4:
                return new ActivityRouter(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
