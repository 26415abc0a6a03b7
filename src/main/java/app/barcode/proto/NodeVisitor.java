/*
 * Message carrying a name string and a value string, both starting empty, plus a shared default
 * instance registered when the class loads. dynamicMethod answers framework requests, returning
 * ApplicationHolder as the builder type. It also reads or overwrites the memoized initialization
 * byte.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class NodeVisitor extends GeneratedMessageLite implements CommonLogEventSerializer {
    public int bitField0;
    public byte memoizedIsInitialized;
    public static final NodeVisitor DEFAULT_INSTANCE;
    public String name;
    public String value;

    static {
        DEFAULT_INSTANCE = new NodeVisitor();
        GeneratedMessageLite.registerDefaultInstance(NodeVisitor.class, 
            DEFAULT_INSTANCE);
    }

    public NodeVisitor() {
        // Starts at 2. Within this class, only dynamicMethod's default branch changes it, to 0 or
        // 1.
        memoizedIsInitialized = 2;
        // Empty strings keep getName and getValue non-null on a fresh instance.
        name = "";
        value = "";
    }

    public static NodeVisitor getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NodeVisitor getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }


    @Override
    public final Object dynamicMethod(
            MethodToInvoke methodKind, 
            Object param1, 
            Object param2) {
        // The ordinal is shifted by one, so the enum's first constant maps to case 1 and the
        // second to the default branch.
        int method = methodKind.ordinal() + 1;
        int i = 0;
        switch (method) {
            case 1:
                return memoizedIsInitialized;
            case 3:
                Object[] parcels = {"", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", parcels);
            case 4:
                return new NodeVisitor();
            case 5:
                return new ApplicationHolder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Sets the flag to 1 for a non-null param1 and 0 for null. For example, a null
                // param1 leaves memoizedIsInitialized at 0 and returns null.
                i = 1;
                if (param1 == null) {
                    i = 0;
                }
                memoizedIsInitialized = (byte) i;
                return null;
        }
    }
}
