/*
 * A message type that holds scanner options and a detector configuration, and records each one in
 * presenceBits when it is set. The static setters modify an instance directly. newBuilder and the
 * dispatch in dynamicMethod derive builders and fresh instances from a shared default that is
 * registered when the class loads.
 */
package app.scan.options;

import androidx.annotation.NonNull;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoBase;

public final class BarcodeModel extends ProtoBase<BarcodeModel, ReaderBuilder> implements CommonLogEventSerializer {
    public static final BarcodeModel DEFAULT_INSTANCE = new BarcodeModel();

    public BarcodeOptions scannerOptions;
    public DetectorOptions visionConfig;
    /**
     * Bit 1 marks visionConfig as set, and bit 2 marks scannerOptions.
     */
    public int presenceBits;


    public static void setVisionConfig(BarcodeModel modelParams, DetectorOptions visionConfig) {
        // getClass() throws NullPointerException on a null argument before any field is touched.
        visionConfig.getClass();
        modelParams.visionConfig = visionConfig;
        modelParams.presenceBits |= 1;
    }

    public static void setScannerOptions(BarcodeModel modelParams, BarcodeOptions scannerOptions) {
        scannerOptions.getClass();
        modelParams.scannerOptions = scannerOptions;
        modelParams.presenceBits |= 2;
    }

    public static ReaderBuilder newBuilder() {
        return (ReaderBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BarcodeModel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is declared above this block, so it already exists when it is
        // registered.
        ProtoBase.registerDefaultInstance(BarcodeModel.class, DEFAULT_INSTANCE);
    }

    public BarcodeModel() {
    }

    @Override
    @NonNull
    public final Object dynamicMethod(int method, @NonNull Object firstArg, @NonNull Object secondArg) {
        // Shifts the selector down by one: 1 gives byte 1, 4 a new empty instance, 5 a new
        // ReaderBuilder and 6 the shared default, while every other value, including 2, gives
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BarcodeModel();
            case 4:
                return new ReaderBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
