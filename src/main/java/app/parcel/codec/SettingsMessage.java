/*
 * A protobuf-lite message with a name, three nested message fields, three repeated lists and a
 * bitField0_ word. Its static block registers DEFAULT_INSTANCE with ProtoBase and creates
 * settingsExtension. All runtime behaviour goes through dynamicMethod, which picks an operation
 * from a numeric code. The code can return the memoized initialization state, a field table for
 * ProtoBase, a new empty message, a ModelMarker builder or the shared default instance.
 */
package app.parcel.codec;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;

public final class SettingsMessage extends ProtoBase implements CommonLogEventSerializer {
    public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    public static final ExtensionInfo settingsExtension;
    public int bitField0_;
    public ConfigHolder config_;
    public SettingsMessage settings_;
    public ScanOptions scanOptions_;
    /**
     * This starts at 2, which the returned byte reports until dynamicMethod stores 0 or 1.
     */
    public byte memoizedIsInitialized = 2;
    public String name_ = "";
    public ProtoList firstList_ = ProtoBase.emptyProtoList();
    public ProtoList secondList_ = ProtoBase.emptyProtoList();
    public ProtoList thirdList_ = ProtoBase.emptyProtoList();

    static {
        // Registration has to come before creating the extension, because the extension is given
        // DEFAULT_INSTANCE.
        ProtoBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
        settingsExtension = ProtoBase.newExtension(ConfigHolder.getDefaultInstance(), DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 12208774, zzhf.zzk, SettingsMessage.class);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: memoized state, message info, new instance, builder or default instance.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The code is shifted by one, so i equal to 1 returns the memoized byte, 3 returns the
        // field table, 4 a new message, 5 a builder and 6 the default instance.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        // Any other code lands in the branch at the end, which stores 1 when obj is non-null and 0
        // when it is null, then returns null.
        int i3 = 1;
        if (i2 != 2) {
            if (i2 == 3) {
                return new SettingsMessage();
            }
            if (i2 == 4) {
                return new ModelMarker(null);
            }
            if (i2 != 5) {
                if (obj == null) {
                    i3 = 0;
                }
                this.memoizedIsInitialized = (byte) i3;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        // In the eleven entries, the Class objects sit at slots 2, 4 and 6, with NestedMessage
        // appearing twice and EnumType once.
        Object[] objArr = new Object[11];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = NestedMessage.class;
        objArr[3] = "";
        objArr[4] = NestedMessage.class;
        objArr[5] = "";
        objArr[6] = EnumType.class;
        objArr[7] = "";
        objArr[8] = "";
        objArr[9] = "";
        objArr[10] = "";
        return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
    }
}
