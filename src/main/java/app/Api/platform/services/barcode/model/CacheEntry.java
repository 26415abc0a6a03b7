package app.api.platform.services.barcode.model;

public final class CacheEntry {
    /**
     * Returns index if it is a valid cursor position in a list of the given size (0 to size);
     * otherwise throws IndexOutOfBoundsException naming desc.
     */
    public static int checkPositionIndex(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
