package app.collect.binder;

public final class Equality extends ObjectBase {

    /**
     * Determines whether two possibly {@code null} objects are equal. Returns:
     *
     * <ul>
     * <li>{@code true} if {@code a} and {@code b} are both null.
     * <li>{@code true} if {@code a} and {@code b} are both non-null and they are equal according to
     *     {@link Object#equals(Object)}.
     * <li>{@code false} in all other situations.
     * </ul>
     *
     * <p>This assumes that any non-null objects passed to this function conform to the {@code
     * equals()} contract.
     */
    public static boolean equals(Object a, Object b) {
        // Identity handles both-null and same-instance; a null a never calls equals.
        return a == b || (a != null && a.equals(b));
    }
}
