/*
 * Returns a new array holding 1 through 7 on each call.
 */
package app.parcel.codec;

public final class IntArrayFactory {

    public static int[] create() {
        return new int[]{1, 2, 3, 4, 5, 6, 7};
    }
}
