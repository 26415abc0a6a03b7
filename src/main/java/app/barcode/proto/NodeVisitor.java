package app.barcode.proto;

import app.vision.proto.parcel.codec.runtime.CommonLogEventSerializer;
import app.vision.proto.parcel.codec.runtime.GeneratedBase;

public final class NodeVisitor extends GeneratedBase implements CommonLogEventSerializer {
    public int bitField0;
    public byte memoizedIsInitialized;
    public static final NodeVisitor DEFAULT_INSTANCE;
    public String name;
    public String value;

    static {
        DEFAULT_INSTANCE = new NodeVisitor();
        GeneratedBase.registerDefaultInstance(NodeVisitor.class, 
            DEFAULT_INSTANCE);
    }

    public NodeVisitor() {
        memoizedIsInitialized = 2;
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
            int method, 
            Object param1, 
            Object param2) {
        int i = 0;
        switch (method) {
            case 1:
                return memoizedIsInitialized;
            case 3:
                Object[] parcels = {"", "", ""};
                return GeneratedBase.newMessageInfo(DEFAULT_INSTANCE, "", parcels);
            case 4:
                return new NodeVisitor();
            case 5:
                return new ApplicationHolder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                i = 1;
                if (param1 == null) {
                    i = 0;
                }
                memoizedIsInitialized = (byte) i;
                return null;
        }
    }
}
