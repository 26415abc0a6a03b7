package app.sdk.vision.barcode.internal.internal;

/**
 * Argument checks for the iterators in this package.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Checks that index is a valid position in a list of the given size (0 to size, both
     * included), else throws IndexOutOfBoundsException naming desc.
     */
    public static int checkIndex(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be between 0 and " + size);
        }
        return index;
    }
}
