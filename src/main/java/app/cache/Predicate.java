package app.cache;

/**
 * A predicate interface.
 *
 * @param <T> The type.
 */
public interface Predicate<T> {
    boolean call(T type);
}
