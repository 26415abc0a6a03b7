package app.parcel.codec;

/**
 * Message that BenchmarkSerializer builds. No caller sets or reads a field of it, so it holds none.
 */
public final class DefaultInstances extends ProtoBase implements CommonLogEventSerializer {
    public static final DefaultInstances DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DefaultInstances();
        ProtoBase.registerDefaultInstance(DefaultInstances.class, DEFAULT_INSTANCE);
    }

    public static DefaultInstances getDefaultInstance() {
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
                return new DefaultInstances();
            case 4:
                return new BenchmarkSerializer(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
