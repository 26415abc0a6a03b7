/*
 * Configuration message on ProtoBase holding a header, version, name and text strings, and four
 * lists. dynamicMethod answers the codec's numbered operations, including reading and storing a
 * cached initialized flag. A default instance is made and registered when the class loads. Getters
 * return the stored fields directly, and the header falls back to PropertyAccess's default
 * instance when it is unset.
 */
package app.barcode.proto;

import java.util.List;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoList;
import app.parcel.codec.ProtoBase;

public final class AppConfig extends ProtoBase
        implements
        CommonLogEventSerializer
{
    public static final AppConfig DEFAULT_INSTANCE;
    public int bitField0;

    public PropertyAccess header;
    public ProtoList items_ = emptyProtoList();
    public ProtoList labels_ = emptyProtoList();
    /**
     * Starts at 2, a value that no branch of dynamicMethod writes. It becomes 0 or 1 only through
     * the default branch.
     */
    public byte memoizedIsInitialized = 2;
    public String name_ = "";
    public ProtoList options_ = emptyProtoList();
    public String text_ = "";
    public ProtoList tags_ = emptyProtoList();
    public String version_ = "";

    @Override
    public final Object dynamicMethod(
            int methodToInvoke,
            Object arg,
            Object arg1)
    {
        // operation codes are one-based; unhandled codes store the initialized flag
        switch (methodToInvoke - 1) {
            case 0: {
                return Byte.valueOf(memoizedIsInitialized);
            }
            case 2: {
                Object[] objArr = new Object[]{"", "", "", "", "", Extras.class, "", BarcodeInfo.class, "", "", FieldEntry.class, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3: {
                return new AppConfig();
            }
            case 4: {
                return new AppConfigParser(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                // Code 2 (case 1) and any other unlisted code end here. A null arg stores 0 and
                // any other arg stores 1, so a later code 1 returns that value instead of 2.
                this.memoizedIsInitialized = (byte) ((arg == null) ? 0 : 1);
                return null;
            }
        }
    }

    static {
        AppConfig defaultInstance = new AppConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(AppConfig.class, defaultInstance);
    }

    public static AppConfig getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final PropertyAccess getHeader() {
        PropertyAccess propertyAccess = this.header;
        // An unset header yields PropertyAccess's default instance instead of null.
        if (propertyAccess == null) {
            return PropertyAccess.getDefaultInstance();
        }
        return propertyAccess;
    }

    public final String getVersion() {
        return this.version_;
    }

    public final String getName() {
        return this.name_;
    }

    public final List getItems() {
        // Returns the field itself, not a copy, and the other list getters do the same.
        return this.items_;
    }

    public final List getLabels() {
        return this.labels_;
    }

    public final List getOptions() {
        return this.options_;
    }

    public final List getTags() {
        return this.tags_;
    }
}
