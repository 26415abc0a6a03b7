/*
 * Enum verifier that accepts exactly the integers 0 through 4; values outside that range fail,
 * negatives included.
 */
package app.parcel.codec;

public final class RangeVerifier04 implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new RangeVerifier04();

    @Override // app.parcel.codec.EnumVerifier
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
