/*
 * Message class built on ProtoBase that holds raw and display strings, byte payloads, repeated
 * point and line lists, an int list, a score, a validity flag and several nested sub-messages.
 * Presence of the nested messages is tracked by bits 0x10 through 0x1000 of bitField0. Each nested
 * getter substitutes the sub-type's shared instance when its field is null. Enum-backed ints are
 * decoded through forNumber helpers with 0 replaced by 1. Points can be overwritten after a
 * copy-on-write step. dynamicMethod serves framework requests and returns ItemsBuilder as the
 * builder type.
 */
package app.barcode.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.util.List;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoList;
import app.parcel.codec.ProtoBase;
import app.core.barcode.proto.config.ConfigProto;

public final class ItemList extends ProtoBase implements CommonLogEventSerializer {
    /**
     * Raw stored number; read it through getCachePolicy, which decodes it.
     */
    public int cachePolicy;
    public Adapter adapter;
    public byte memoizedIsInitialized;
    public ByteString payload;
    public Annotations annotations;
    public Endpoint endpoint;
    public BarcodeInfo info;
    public ResponseDefaults defaults;
    public ProtoList points;
    public NodeVisitor visitor;
    public double score;
    public boolean valid;
    public KeyValue keyValue;
    public ByteString rawBytes;
    public int bitCodec;
    public static final ItemList DEFAULT_INSTANCE;
    public String rawValue;
    public ProtoList lines;
    public int bitField0;
    public ConfigProto config;
    public AppConfig appConfig;
    public String displayValue;
    public Extras extras;
    public Internal.IntList counts;

    static {
        DEFAULT_INSTANCE = new ItemList();
        ProtoBase.registerDefaultInstance(ItemList.class, 
            DEFAULT_INSTANCE);
    }

    /**
     * Non-message fields start empty rather than null: empty ByteStrings, empty strings, and lists
     * from emptyProtoList and emptyIntList. This keeps getPayload, getRawValue and getPointsCount
     * usable on a fresh instance. valid starts true, while every sub-message stays null until set.
     */
    public ItemList() {
        memoizedIsInitialized = 2;
        payload = ByteString.EMPTY;
        rawValue = "";
        points = ProtoBase.emptyProtoList();
        counts = ProtoBase.emptyIntList();
        displayValue = "";
        lines = ProtoBase.emptyProtoList();
        valid = true;
        rawBytes = ByteString.EMPTY;
    }

    public static ItemList getInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each has* method tests one presence bit. For example, bitField0 = 0x30 makes hasAppConfig
     * and hasInfo true and every other has* false.
     */
    public final boolean hasAppConfig() {
        return (bitField0 & 0x10) != 0;
    }

    public final boolean hasInfo() {
        return (bitField0 & 0x20) != 0;
    }

    public final boolean hasExtras() {
        return (bitField0 & 0x40) != 0;
    }

    public final boolean hasVisitor() {
        return (bitField0 & 0x80) != 0;
    }

    public final boolean hasConfig() {
        return (bitField0 & 0x100) != 0;
    }

    public final boolean hasEndpoint() {
        return (bitField0 & 0x200) != 0;
    }

    public final boolean hasAdapter() {
        return (bitField0 & 0x400) != 0;
    }

    public final boolean hasAnnotations() {
        return (bitField0 & 0x800) != 0;
    }

    public final boolean hasDefaults() {
        return (bitField0 & 0x1000) != 0;
    }

    /**
     * Falls back to Adapter's shared default instance when the field is unset, so callers can read
     * getMinValue without a null check.
     */
    public final Adapter getAdapter() {
        Adapter adapter = this.adapter;
        return adapter == null ? Adapter.getDefaultInstance() : adapter;
    }

    public final BarcodeInfo getInfo() {
        BarcodeInfo info = this.info;
        return info == null ? BarcodeInfo.getInstance() : info;
    }

    public final ResponseDefaults getDefaults() {
        ResponseDefaults defaults = this.defaults;
        return defaults == null ? ResponseDefaults.getDefaultInstance() : defaults;
    }

    public final NodeVisitor getVisitor() {
        NodeVisitor visitor = this.visitor;
        return visitor == null ? NodeVisitor.getDefaultInstance() : visitor;
    }

    public final AppConfig getAppConfig() {
        AppConfig appConfig = this.appConfig;
        return appConfig == null ? AppConfig.getInstance() : appConfig;
    }

    public final ConfigProto getConfig() {
        ConfigProto config = this.config;
        return config == null ? ConfigProto.getDefaultInstance() : config;
    }

    public final Endpoint getEndpoint() {
        Endpoint endpoint = this.endpoint;
        return endpoint == null ? Endpoint.getDefaultInstance() : endpoint;
    }

    public final Annotations getAnnotations() {
        Annotations annotations = this.annotations;
        return annotations == null ? Annotations.getInstance() : annotations;
    }

    public final Extras getExtras() {
        Extras extras = this.extras;
        return extras == null ? Extras.getDefaultInstance() : extras;
    }

    /**
     * Returns the field's own list object, not a copy.
     */
    public final List getPoints() {
        return points;
    }

    public final int getPointsCount() {
        return points.size();
    }

    /**
     * Replaces the element at index with the given IntList. points.getClass() throws
     * NullPointerException for a null element before the list is touched. An immutable list is
     * first swapped for a mutable copy with twice its size as capacity; for example, 3 elements
     * give capacity 6.
     */
    public static void setPoints(ItemList value, int index, IntList points) {
        points.getClass();
        if (!value.points.isMutable()) {
            value.points = value.points.mutableCopyWithCapacity(value.points.size() * 2);
        }
        value.points.set(index, points);
    }

    public final int getCachePolicy() {
        // When ValidatorHelper.forNumber yields 0, the getter returns 1 instead. Any other result,
        // such as 3, is returned unchanged.
        int forNumber = ValidatorHelper.forNumber(cachePolicy);
        return forNumber == 0 ? 1 : forNumber;
    }

    public final int getBitCodec() {
        // Applies the same 0-to-1 substitution as getCachePolicy, this time through
        // BitCodec.forNumber.
        int forNumber = BitCodec.forNumber(bitCodec);
        return forNumber == 0 ? 1 : forNumber;
    }

    public final ByteString getPayload() {
        return payload;
    }

    public final String getRawValue() {
        return rawValue;
    }

    @Override
    public final Object dynamicMethod(
            int method, 
            Object msg, 
            Object extentionRegistry) {
        int i = 0;
        // Here method is already the int request code, not an enum ordinal. Codes 1 and 3 to 6 are
        // handled, and every other code reaches the default branch.
        switch (method) {
            case 1:
                return memoizedIsInitialized;
            case 3:
                Object[] parcels = {"", "", DelegatingValidator.INSTANCE, "", "", "",
                        CreateTableD.INSTANCE, "", "", "", "", "",
                        "", "", IntList.class, "", "", IntList.class, "",
                        "", "", "", "", "", "", ""};
                return ProtoBase.newMessageInfo(
                    DEFAULT_INSTANCE, 
                    "", 
                    parcels);
            case 4:
                return new ItemList();
            case 5:
                return new ItemsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Records 1 when msg is non-null and 0 when it is null, returning null either way.
                i = 1;
                if (msg == null) {
                    i = 0;
                }
                memoizedIsInitialized = (byte) i;
                return null;
        }
    }
}
