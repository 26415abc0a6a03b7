/*
 * A protobuf-lite message carrying barcode scanning settings: detector and fallback modes as byte
 * strings, size, blur and confidence ratios, a scan mode and two strings. The static setters write
 * fields and set bits in presenceBits. dynamicMethod answers the runtime's requests for builders,
 * fresh instances, the default instance and the message schema.
 */
package app.scan.options;

import com.google.protobuf.ByteString;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class BarcodeOptions extends GeneratedMessageLite implements CommonLogEventSerializer {
    public static final BarcodeOptions DEFAULT_INSTANCE = new BarcodeOptions();

    public ByteString detectorMode;
    public float minSizeRatio;
    public float maxSizeRatio;
    public float blurRatio;
    public float confidence;
    public ByteString fallbackMode;
    public int scanMode;
    // Bit flags marking which optional fields have been set.
    public int presenceBits;
    public String label = "";
    public String modelPath;

    /**
     * The null check runs first, then bit value 2 is set before the field is written.
     */
    public static void setDetectorMode(BarcodeOptions barcodeOptions, ByteString detectortype) {
        detectortype.getClass();
        barcodeOptions.presenceBits |= 2;
        barcodeOptions.detectorMode = detectortype;
    }

    /**
     * Same pattern as setDetectorMode, but it sets bit value 8 for fallbackMode.
     */
    public static void setFallbackMode(BarcodeOptions barcodeOptions, ByteString fallbackType) {
        fallbackType.getClass();
        barcodeOptions.presenceBits |= 8;
        barcodeOptions.fallbackMode = fallbackType;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BarcodeOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BarcodeOptions.class, DEFAULT_INSTANCE);
    }

    /**
     * Every new instance, DEFAULT_INSTANCE included, starts from these values rather than zeros:
     * 0.25 for both size ratios, 0.5 blur, 0.85 confidence and scan mode 1.
     */
    public BarcodeOptions() {
        detectorMode = ByteString.EMPTY;
        modelPath = "";
        fallbackMode = ByteString.EMPTY;
        minSizeRatio = 0.25f;
        maxSizeRatio = 0.25f;
        blurRatio = 0.5f;
        confidence = 0.85f;
        scanMode = 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodKind, Object firstArg, Object secondArg) {
        // Adding one here and subtracting one in the switch leaves the plain enum ordinal. In
        // protobuf's MethodToInvoke order, ordinal 0 (get memoized is-initialized) returns 1 and
        // ordinal 1 (set memoized) returns null. Ordinal 2 builds the message info, 3 makes a new
        // instance, 4 a SettingsBuilder and 5 returns the default. Ordinal 6 (get parser) falls to
        // default and yields null.
        int method = methodKind.ordinal() + 1;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BarcodeOptions();
            case 4:
                return new SettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
