/*
 * Message class holding a bit field and an AgreementCallback, with a default instance that is
 * registered with ProtoBase when the class loads.
 */
package app.parcel.codec;

public final class ScanOptions extends ProtoBase implements CommonLogEventSerializer {
    public static final ScanOptions DEFAULT_INSTANCE;
    public int bitField0;
    public AgreementCallback callback;

    static {
        ScanOptions defaultInstance = new ScanOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(ScanOptions.class, defaultInstance);
    }

    public static ScanOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.parcel.codec.ProtoBase
    public final Object dynamicMethod(int method, Object argument, Object secondArgument) {
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (ordinal == 3) {
            return new ScanOptions();
        }
        if (ordinal != 4) {
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        return new ScanOptionsB(null);
    }
}
