package app.scan.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

import app.scan.internal.barcode.parcel.codec.CommonLogEventSerializer;
import app.scan.internal.barcode.parcel.codec.ProtoMessage;

public final class BarcodeOptions extends ProtoMessage implements CommonLogEventSerializer {
    public static final BarcodeOptions DEFAULT_INSTANCE = new BarcodeOptions();

    public zzdb detectorMode;
    public float minSizeRatio;
    public float maxSizeRatio;
    public float blurRatio;
    public float confidence;
    public zzdb fallbackMode;
    public int scanMode;
    // Bit flags marking which optional fields have been set.
    public int presenceBits;
    public String label = "";
    public String modelPath;

    public static void setDetectorMode(BarcodeOptions barcodeOptions, zzdb detectortype) {
        detectortype.getClass();
        barcodeOptions.presenceBits |= 2;
        barcodeOptions.detectorMode = detectortype;
    }

    public static void setFallbackMode(BarcodeOptions barcodeOptions, zzdb fallbackType) {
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
        ProtoMessage.registerDefaultInstance(BarcodeOptions.class, DEFAULT_INSTANCE);
    }

    public BarcodeOptions() {
        detectorMode = zzdb.zzb;
        modelPath = "";
        fallbackMode = zzdb.zzb;
        minSizeRatio = 0.25f;
        maxSizeRatio = 0.25f;
        blurRatio = 0.5f;
        confidence = 0.85f;
        scanMode = 1;
    }

    @Override
    public final Object dynamicMethod(int method, Object firstArg, Object secondArg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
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
