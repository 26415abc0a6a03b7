package app.barcode.model;

public final class Hashing {
    /**
     * The object's hash code (0 for null) with its bits spread, so that tables indexed by the low
     * bits (HashTableUtils) do not bunch up keys whose hash codes differ only in high bits.
     */
    public static int smearedHash(Object object) {
        int hash = object == null ? 0 : object.hashCode();
        return 0x1b873593 * Integer.rotateLeft(hash * 0xcc9e2d51, 15);
    }
}
