/*
 * Message of int and boolean settings (kind, flags, format, error level, checksum, height, count)
 * exposed through plain getters. A shared default instance is registered when the class loads.
 * dynamicMethod answers the framework's requests and returns BarcodeData as the builder type.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class EndpointConfig extends GeneratedMessageLite implements CommonLogEventSerializer {
    public int bitField0;
    public static final EndpointConfig DEFAULT_INSTANCE;
    public int kind;
    public int flags;
    public int format;
    public int errorLevel;
    public boolean checksum;
    public int height;
    public int count;

    static {
        DEFAULT_INSTANCE = new EndpointConfig();
        GeneratedMessageLite.registerDefaultInstance(EndpointConfig.class, 
            DEFAULT_INSTANCE);
    }

    /**
     * Leaves every field at its Java default of zero or false, so getters on DEFAULT_INSTANCE
     * return 0 or false.
     */
    public EndpointConfig() {
    }

    public static EndpointConfig getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EndpointConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return count;
    }

    public final int getKind() {
        return kind;
    }

    public final boolean isChecksum() {
        return checksum;
    }

    public final int getHeight() {
        return height;
    }

    public final int getErrorLevel() {
        return errorLevel;
    }

    /**
     * Reads the format field.
     */
    public final int getIntrospectionFormat() {
        return format;
    }

    public final int getFlags() {
        return flags;
    }


    @Override
    public final Object dynamicMethod(
            MethodToInvoke methodKind, 
            Object arg0, 
            Object arg1) {
        int method = methodKind.ordinal() + 1;
        // Unlike the other messages here, no memoized flag is kept: case 1 always returns 1. Any
        // case not listed, including 2, skips the switch and returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] parcels = {"", "", "", "", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", parcels);
            case 4:
                return new EndpointConfig();
            case 5:
                return new BarcodeData(null);
            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
