/*
 * A protobuf-lite message holding a repeated list of ScanOptions entries. It starts with the
 * shared empty protobuf list, and addResult switches to a mutable copy on the first append.
 * dynamicMethod supplies builders, new instances, the default instance and schema info that names
 * ScanOptions as the element type.
 */
package app.scan.options;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class BarcodeResultList extends GeneratedMessageLite implements CommonLogEventSerializer {
    public static final BarcodeResultList DEFAULT_INSTANCE = new BarcodeResultList();
    public Internal.ProtobufList results;


    /**
     * The null check runs before any copy is made. The empty list set by the constructor is not
     * modifiable, so the first add replaces it with a mutable copy. Later adds reuse that copy,
     * and the original shared list stays as it was.
     */
    public static void addResult(BarcodeResultList barcodeResultList, ScanOptions scanOptions) {
        scanOptions.getClass();
        Internal.ProtobufList resultList = barcodeResultList.results;
        if (!resultList.isModifiable()) {
            barcodeResultList.results = GeneratedMessageLite.mutableCopy(resultList);
        }
        barcodeResultList.results.add(scanOptions);
    }

    public static ParamsBuilder newBuilder() {
        return (ParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BarcodeResultList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BarcodeResultList.class, DEFAULT_INSTANCE);
    }

    public BarcodeResultList() {
        results = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodKind, Object firstArg, Object secondArg) {
        int method = methodKind.ordinal() + 1;
        // Uses the same ordinal dispatch as BarcodeOptions, except that ordinal 4 returns a
        // ParamsBuilder.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", ScanOptions.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BarcodeResultList();
            case 4:
                return new ParamsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
