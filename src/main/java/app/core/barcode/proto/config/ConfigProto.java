/*
 * Message class with name, number, title and enabled fields plus a flags word, built on
 * ProtoBase's generated-message machinery. A static block creates and registers one shared default
 * instance, which both defaultInstance and getDefaultInstance return. dynamicMethod answers
 * ProtoBase's numbered requests for initialization state, message info, new instances, an
 * ArrayEncoder and the default instance.
 */
package app.core.barcode.proto.config;

import app.barcode.proto.ArrayEncoder;
import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoBase;

public final class ConfigProto extends ProtoBase implements CommonLogEventSerializer {
    public static final ConfigProto DEFAULT_INSTANCE;
    public int flags;
    public String name_ = "";
    public int number_;
    public String title_ = "";
    public boolean enabled_;
    /**
     * Starts at 2; dynamicMethod's default branch later overwrites it with 0 or 1.
     */
    public byte memoizedIsInitialized = 2;

    static {
        ConfigProto defaultInstance = new ConfigProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(ConfigProto.class, defaultInstance);
    }

    public final String getName() {
        return this.name_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public static ConfigProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // A mapped value of 0 is reported as 1.
    public final int getNumber() {
        int value = CacheKey.toKey(this.number_);
        return value == 0 ? 1 : value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        // Codes are shifted down by one: code 1 returns the memoized flag, 3 the message info, 4 a
        // new message, 5 an ArrayEncoder, and 6 the default instance. Any other code, 2 included,
        // falls to the default branch.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TypeVerifier.INSTANCE, "", ""});
            case 3:
                return new ConfigProto();
            case 4:
                return new ArrayEncoder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null arg records 0 and any other arg records 1, and the call returns null.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : 1;
                return null;
        }
    }
}
