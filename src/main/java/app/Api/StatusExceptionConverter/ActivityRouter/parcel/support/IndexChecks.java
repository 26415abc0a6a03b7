package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

/** Argument checks for the list iterators of this package. */
public final class IndexChecks {

    private IndexChecks() {
    }

    /** Returns index when 0 <= index <= size, else throws IndexOutOfBoundsException. */
    public static int checkPositionIndex(int index, int size, String desc) {
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        if (index < 0) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must not be negative");
        }
        if (index > size) {
            throw new IndexOutOfBoundsException(
                    desc + " (" + index + ") must not be greater than size (" + size + ")");
        }
        return index;
    }
}
