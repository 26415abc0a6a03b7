/*
 * Message holding a minimum and a maximum double, with one shared default instance registered when
 * the class loads. The two getters read the fields. dynamicMethod answers the protobuf framework's
 * requests: the memoized flag, message info, a new instance, a ServiceRequest builder and the
 * default instance.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class Adapter extends GeneratedMessageLite implements CommonLogEventSerializer {
    public double maxValue;
    public byte memoizedIsInitialized;
    public static final Adapter DEFAULT_INSTANCE;
    public double minValue;
    public int bitField0;

    static {
        DEFAULT_INSTANCE = new Adapter();
        GeneratedMessageLite.registerDefaultInstance(Adapter.class, 
            DEFAULT_INSTANCE);
    }

    public Adapter() {
        memoizedIsInitialized = 2;
    }

    public static Adapter getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Adapter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final double getMinValue() {
        return minValue;
    }

    public final double getMaxValue() {
        return maxValue;
    }


    @Override
    public final Object dynamicMethod(
            MethodToInvoke methodKind, 
            Object param1, 
            Object param2) {
        // The ordinal is shifted by one so the enum's first constant lands on case 1. Case 2 and
        // any value above 6 fall to the default branch.
        int method = methodKind.ordinal() + 1;
        int i = 0;
        switch (method) {
            case 1:
                return memoizedIsInitialized;
            case 3:
                Object[] parcels = {"", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", parcels);
            case 4:
                return new Adapter();
            case 5:
                return new ServiceRequest(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Stores 1 when param1 is non-null and 0 when it is null, then returns null. For
                // example, a null param1 leaves memoizedIsInitialized at 0.
                i = 1;
                if (param1 == null) {
                    i = 0;
                }
                memoizedIsInitialized = (byte) i;
                return null;
        }
    }
}
