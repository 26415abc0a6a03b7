/*
 * Message class with a bit field, three int values and a list, sharing one default instance that
 * is registered with ProtoBase when the class loads.
 */
package app.parcel.codec;

import app.Api.StatusExceptionConverter.core.parcel.codec.IntRangeVerifier;

public final class BarcodeScannerOptions extends ProtoBase implements CommonLogEventSerializer {
    public static final BarcodeScannerOptions DEFAULT_INSTANCE;
    public int bitField0;
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public ProtoList values = ProtoBase.emptyProtoList();

    static {
        // Registration lets ProtoBase.getDefaultInstance find this class, which
        // ProtoMessageInfoFactory relies on.
        BarcodeScannerOptions defaultInstance = new BarcodeScannerOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(BarcodeScannerOptions.class, defaultInstance);
    }

    public static BarcodeScannerOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.parcel.codec.ProtoBase
    public final Object dynamicMethod(int method, Object argument, Object secondArgument) {
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", IntRangeVerifier.INSTANCE, "", "", ""});
        }
        if (ordinal == 3) {
            return new BarcodeScannerOptions();
        }
        if (ordinal != 4) {
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        return new ScanOptionsA(null);
    }
}
