/*
 * Accepts the ints 0 through 3 and rejects every other value, including negatives; one shared
 * instance is exposed as INSTANCE.
 */
package app.parcel.codec;

public final class FlagValidator implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new FlagValidator();

    @Override
    public final boolean isValid(int i) {
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }
}
