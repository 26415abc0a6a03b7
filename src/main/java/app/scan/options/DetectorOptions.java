/*
 * Holds detector settings as a protobuf-lite style message whose default instance, built from the
 * constructor's defaults, is registered when the class loads. Static setters change a field and
 * record a presence bit in bitField0. FormatSettingsBuilder edits a working copy through those
 * setters, and dynamicMethod answers the framework's per-operation requests.
 */
package app.scan.options;

import com.google.protobuf.ByteString;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.Internal.FloatList;
import app.parcel.codec.ModelDescriptor;
import app.parcel.codec.ProtoBase;

public final class DetectorOptions extends ProtoBase implements CommonLogEventSerializer {
    public static final DetectorOptions DEFAULT_INSTANCE;
    /**
     * Presence bits: setData sets 2 and setParams sets 32.
     */
    public int bitField0;
    public ModelDescriptor model;
    public String modelName;
    public ByteString data;
    public int maxResults;
    public float threshold;
    public float minScore;
    public FloatList features;
    public int mode;
    public int width;
    public int channels;
    public int scale;
    public BarcodeResultList params;

    /**
     * Fresh instances start at these values, for example maxResults 10, threshold 0.5 and width
     * 320, with no presence bits set.
     */
    public DetectorOptions() {
        this.modelName = "";
        this.data = ByteString.EMPTY;
        this.maxResults = 10;
        this.threshold = 0.5F;
        this.minScore = 0.05F;
        this.features = ProtoBase.emptyFloatList();
        this.mode = 1;
        this.width = 320;
        this.channels = 4;
        this.scale = 2;
    }

    public static FormatSettingsBuilder newBuilder() {
        return (FormatSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setData(DetectorOptions options, ByteString data) {
        // getClass() throws NullPointerException on null data before any field or bit is touched.
        data.getClass();
        options.bitField0 |= 2;
        options.data = data;
    }

    public static void setParams(DetectorOptions options, BarcodeResultList params) {
        params.getClass();
        options.params = params;
        options.bitField0 |= 32;
    }

    public static DetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int op, Object arg0, Object arg1) {
        // op is offset by one. Op 1 returns byte 1, op 4 a new instance, op 5 a new builder and op
        // 6 the default instance. Op 2 and any value without a case return null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
                return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DetectorOptions();
            case 4:
                return new FormatSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DetectorOptions options = new DetectorOptions();
        DEFAULT_INSTANCE = options;
        ProtoBase.registerDefaultInstance(DetectorOptions.class, options);
    }
}
