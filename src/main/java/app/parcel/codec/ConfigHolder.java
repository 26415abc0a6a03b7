package app.parcel.codec;

/**
 * Message that ScanConfigImpl builds. No caller sets or reads a field of it, so it holds none.
 */
public final class ConfigHolder extends ProtoBase implements CommonLogEventSerializer {
    public static final ConfigHolder DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigHolder();
        ProtoBase.registerDefaultInstance(ConfigHolder.class, DEFAULT_INSTANCE);
    }

    public static ConfigHolder getDefaultInstance() {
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
                return new ConfigHolder();
            case 4:
                return new ScanConfigImpl(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
