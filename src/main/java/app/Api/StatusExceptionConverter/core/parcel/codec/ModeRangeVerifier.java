/*
 * Accepts only the enum numbers 0, 1, 2 and 3; any other value, such as 4 or -1, fails isInRange.
 */
package app.Api.StatusExceptionConverter.core.parcel.codec;

import com.google.protobuf.Internal.EnumVerifier;

public final class ModeRangeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ModeRangeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
