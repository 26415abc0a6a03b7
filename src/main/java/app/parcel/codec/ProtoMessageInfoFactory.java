/*
 * Singleton that supplies MessageInfo for ProtoBase subclasses. isSupported accepts any class
 * assignable to ProtoBase. messageInfoFor rejects any other class with IllegalArgumentException,
 * then asks that class's registered default instance for its info.
 */
package app.parcel.codec;

public final class ProtoMessageInfoFactory implements InferenceLogEncoder {
    public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

    public static ProtoMessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override // app.parcel.codec.InferenceLogEncoder
    public final boolean isSupported(Class cls) {
        return ProtoBase.class.isAssignableFrom(cls);
    }

    @Override // app.parcel.codec.InferenceLogEncoder
    public final MessageInfo messageInfoFor(Class cls) {
        if (!ProtoBase.class.isAssignableFrom(cls)) {
            String valueOf = String.valueOf(cls.getName());
            throw new IllegalArgumentException(valueOf.length() != 0 ? "Unsupported message type: ".concat(valueOf) : new String("Unsupported message type: "));
        }
        try {
            // Method 3 becomes ordinal 2 inside dynamicMethod, which the message classes answer
            // with newMessageInfo; any exception from the lookup, the call or the cast is rethrown
            // as a RuntimeException naming the class.
            return (MessageInfo) ProtoBase.getDefaultInstance(cls.asSubclass(ProtoBase.class)).dynamicMethod(3, null, null);
        } catch (Exception e) {
            String valueOf2 = String.valueOf(cls.getName());
            throw new RuntimeException(valueOf2.length() != 0 ? "Unable to get message info for ".concat(valueOf2) : new String("Unable to get message info for "), e);
        }
    }
}
