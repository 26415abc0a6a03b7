package app.collect.binder;

public final class StringDecoder {

    /**
     * Checks that the first {@code length} elements of {@code array} are non-null.
     */
    public static Object[] checkElementsNotNull(Object[] array, int length) {
        // Only the first length slots are checked. The message names the first null, e.g. "at
        // index 2".
        for (int index = 0; index < length; index++) {
            if (array[index] == null) {
                throw new NullPointerException(new StringBuilder(20).append("at index ").append(index).toString());
            }
        }
        return array;
    }
}
