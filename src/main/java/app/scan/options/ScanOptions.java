/*
 * Holds scan geometry and two float lists as a protobuf-lite message. Static setters write a field
 * and its presence bit, and the list adders copy a list the first time it must grow.
 * ScanOptionsBuilder drives all of them, and dynamicMethod serves the framework's requests keyed
 * by MethodToInvoke.
 */
package app.scan.options;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.FloatList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal;

public final class ScanOptions extends GeneratedMessageLite implements CommonLogEventSerializer {
    public static final ScanOptions DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for width, 2 for height.
     */
    public int bitField0;
    public int width;
    public int height;
    public int depth;
    public int flags;
    /**
     * Both lists start as the shared empty list, which cannot be modified.
     */
    public Internal.FloatList scales = GeneratedMessageLite.emptyFloatList();
    public Internal.FloatList ratios = GeneratedMessageLite.emptyFloatList();

    public static void addRatio(ScanOptions options, float ratio) {
        Internal.FloatList list = options.ratios;
        // For example, the first addRatio(1.5f) finds the unmodifiable empty list, swaps in a
        // mutable copy, then appends. Later calls append directly.
        if (!list.isModifiable()) {
            options.ratios = GeneratedMessageLite.mutableCopy(list);
        }

        options.ratios.add(ratio);
    }

    public static void setWidth(ScanOptions options, int value) {
        options.bitField0 |= 1;
        options.width = value;
    }

    public static ScanOptionsBuilder newBuilder() {
        return (ScanOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addScale(ScanOptions options, float scale) {
        Internal.FloatList list = options.scales;
        if (!list.isModifiable()) {
            options.scales = GeneratedMessageLite.mutableCopy(list);
        }

        options.scales.add(scale);
    }

    public static void setHeight(ScanOptions options, int height) {
        options.bitField0 |= 2;
        options.height = height;
    }

    public static ScanOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodKind, Object arg0, Object arg1) {
        // Adding one and then subtracting one leaves the ordinal. NEW_MUTABLE_INSTANCE, ordinal 3,
        // reaches case 3 and returns a fresh ScanOptions; kinds without a case, such as ordinal 1,
        // return null.
        int op = methodKind.ordinal() + 1;
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScanOptions();
            case 4:
                return new ScanOptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ScanOptions options = new ScanOptions();
        DEFAULT_INSTANCE = options;
        GeneratedMessageLite.registerDefaultInstance(ScanOptions.class, options);
    }
}
