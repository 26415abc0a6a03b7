package app.parcel.codec;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the tree's protobuf-lite message copies, on protobuf-javalite's GeneratedMessageLite.
 * The copies dispatch on a one-based operation code in the order of MethodToInvoke.
 */
public abstract class ProtoBase<M extends ProtoBase<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
        extends GeneratedMessageLite<M, B> {
    private static final Map<Class<?>, ProtoBase<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    protected abstract Object dynamicMethod(int method, Object arg, Object arg1);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg, Object arg1) {
        return dynamicMethod(method.ordinal() + 1, arg, arg1);
    }

    protected static <T extends ProtoBase<?, ?>> void registerDefaultInstance(Class<T> cls, T defaultInstance) {
        DEFAULT_INSTANCES.put(cls, defaultInstance);
        GeneratedMessageLite.registerDefaultInstance(cls, defaultInstance);
    }

    static <T extends ProtoBase> T getDefaultInstance(Class<T> cls) {
        ProtoBase<?, ?> instance = DEFAULT_INSTANCES.get(cls);
        if (instance == null) {
            try {
                // The class registers its default instance when it is initialized.
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = DEFAULT_INSTANCES.get(cls);
        }
        return cls.cast(instance);
    }

    protected static ProtoList emptyProtoList() {
        return ProtoArrayList.EMPTY;
    }

    /** A singular extension of containingDefault; only its field type is kept (nothing reads the number or enum map). */
    protected static ExtensionInfo newExtension(MessageLite containingDefault, Object defaultValue, MessageLite messageDefault,
            Internal.EnumLiteMap<?> enumTypeMap, int number, zzhf type, Class<?> singularType) {
        return new ExtensionInfo(containingDefault, defaultValue, messageDefault, new ExtensionDescriptor(type), singularType);
    }
}
