package app.barcode.proto;

/**
 * Number table of an enum field, as DelegatingValidator and ItemList.getCachePolicy use it: forNumber(number) gives the value's
 * one-based code, or 0 for a number the table does not know. No file names a value of this
 * enum, so the table knows none and every number comes back unknown.
 */
public final class ValidatorHelper {
    private ValidatorHelper() {
    }

    public static int forNumber(int number) {
        return 0;
    }
}
