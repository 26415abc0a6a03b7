/*
 * Key-value message on protobuf's GeneratedMessageLite. The value is held in x509CertificateType,
 * which getValue reads. dynamicMethod switches on the MethodToInvoke ordinal and caches an
 * initialized flag. A static block creates and registers the default instance.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class KeyValue extends GeneratedMessageLite
        implements CommonLogEventSerializer {
    public static final KeyValue DEFAULT_INSTANCE;
    public String key_ = "";
    public int bitField0;
    public byte memoizedIsInitialized = 2;
    public String x509CertificateType = "";

    @Override
    public final Object dynamicMethod(
            MethodToInvoke methodKind,
            Object arg,
            Object arg1) {
        // Adding 1 here and subtracting it in the switch cancel out, so each case matches an
        // ordinal. Ordinal 0 reads the flag, 2 builds message info, 3 makes a new instance, 4 a
        // builder and 5 returns the default.
        int methodToInvoke = methodKind.ordinal() + 1;
        // operation codes are one-based; unhandled codes store the initialized flag
        switch (methodToInvoke - 1) {
            case 0: {
                return Byte.valueOf(memoizedIsInitialized);
            }
            case 2: {
                Object[] objArr = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3: {
                return new KeyValue();
            }
            case 4: {
                return new KeyValueBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                // SET_MEMOIZED_IS_INITIALIZED (ordinal 1) arrives here. A null arg stores 0 and
                // any other arg stores 1, replacing the starting value of 2.
                this.memoizedIsInitialized = (byte) ((arg == null) ? 0 : 1);
                return null;
            }
        }
    }

    static {
        KeyValue defaultInstance = new KeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(KeyValue.class, defaultInstance);
    }

    public static KeyValue getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getKey() {
        return this.key_;
    }

    public final String getValue() {
        return this.x509CertificateType;
    }
}
