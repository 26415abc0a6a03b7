package app.core.barcode.proto.config;

/**
 * Number table of an enum field, as TypeVerifier and ConfigProto.getNumber use it: toKey(number) gives the value's
 * one-based code, or 0 for a number the table does not know. No file names a value of this
 * enum, so the table knows none and every number comes back unknown.
 */
public final class CacheKey {
    private CacheKey() {
    }

    public static int toKey(int number) {
        return 0;
    }
}
