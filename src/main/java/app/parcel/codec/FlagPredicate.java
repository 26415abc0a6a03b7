/*
 * Enum check that accepts a number when FlagCodes.fromNumber returns nonzero.
 */
package app.parcel.codec;

public final class FlagPredicate implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new FlagPredicate();

    @Override
    public final boolean isValid(int number) {
        return FlagCodes.fromNumber(number) != 0;
    }
}
