/*
 * Message class built on ProtoBase that holds a list, a bit field and a string prefix. It answers
 * the codec's numbered operation requests through dynamicMethod. One shared default instance is
 * created and registered when the class loads, and getInstance returns it.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoList;
import app.parcel.codec.ProtoBase;

public final class Annotations extends ProtoBase
        implements
        CommonLogEventSerializer {
    public static final Annotations DEFAULT_INSTANCE;
    public ProtoList annotations_ = emptyProtoList();
    public int bitField0;
    public String prefix_ = "";

    @Override
    public final Object dynamicMethod(
            int methodToInvoke,
            Object arg,
            Object arg1) {
        // operation codes are one-based
        switch (methodToInvoke - 1) {
            case 0: {
                // Operation code 1 always yields 1, because this class keeps no cached flag. Code
                // 2 maps to case 1, which is not listed, so it falls to the default branch and
                // returns null.
                return (byte) 1;
            }
            case 2: {
                Object[] objArr = new Object[]{"", "", "", EntryMarker.class,};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3: {
                return new Annotations();
            }
            case 4: {
                return new AnnotationsParser(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, and codes 3 and 6 read that field.
        Annotations defaultInstance = new Annotations();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(Annotations.class, defaultInstance);
    }

    public static Annotations getInstance() {
        return DEFAULT_INSTANCE;
    }
}
