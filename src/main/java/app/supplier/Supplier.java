/*
 * Generic single-method source of T values, usable as a lambda target.
 */
package app.supplier;

public interface Supplier<T> {
    T get();
}
