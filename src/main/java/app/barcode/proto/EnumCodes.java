package app.barcode.proto;

/**
 * Number table of an enum field, as EnumCodesVerifier use it: forNumber(number) gives the value's
 * one-based code, or 0 for a number the table does not know. No file names a value of this
 * enum, so the table knows none and every number comes back unknown.
 */
public final class EnumCodes {
    private EnumCodes() {
    }

    public static int forNumber(int number) {
        return 0;
    }
}
