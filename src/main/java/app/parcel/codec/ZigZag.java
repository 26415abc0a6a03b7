/*
 * Reverses zigzag encoding for longs and ints. Even inputs become non-negative results, and odd
 * inputs become negative results.
 */
package app.parcel.codec;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ZigZag {

    public static final int ZERO = 0;

    public ZigZag(DefaultConstructorMarker marker) {
    }

    // Decodes a zigzag-encoded value.
    public static long decode(long byteValue) {
        // For example, 3 gives -1 ^ 1 = -2, and 4 gives 0 ^ 2 = 2; the unsigned shift keeps the
        // top bit out of the magnitude.
        return (-(byteValue & 1L)) ^ (byteValue >>> 1);
    }

    public static int decode(int byteValue) {
        return (-(byteValue & 1)) ^ (byteValue >>> 1);
    }
}
