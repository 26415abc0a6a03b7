package app.core.barcode.proto.config;

import app.parcel.codec.EnumVerifier;

/**
 * Verifier of ConfigProto's enum field: a number is valid when CacheKey knows it.
 */
public final class TypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new TypeVerifier();

    @Override
    public final boolean isValid(int number) {
        return CacheKey.toKey(number) != 0;
    }
}
