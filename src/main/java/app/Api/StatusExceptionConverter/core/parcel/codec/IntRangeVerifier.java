/*
 * Enum verifier that accepts exactly the numbers 0 through 3 and rejects all others, shared
 * through the single INSTANCE.
 */
package app.Api.StatusExceptionConverter.core.parcel.codec;

import com.google.protobuf.Internal.EnumVerifier;

public final class IntRangeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new IntRangeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
