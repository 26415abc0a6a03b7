package app.parcel.codec;

/**
 * Number table of an enum field, as FlagPredicate use it: fromNumber(number) gives the value's
 * one-based code, or 0 for a number the table does not know. No file names a value of this
 * enum, so the table knows none and every number comes back unknown.
 */
public final class FlagCodes {
    private FlagCodes() {
    }

    public static int fromNumber(int number) {
        return 0;
    }
}
