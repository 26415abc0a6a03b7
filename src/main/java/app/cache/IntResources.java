/*
 * Holds one compile-time integer constant, inlined wherever it is used.
 */
package app.cache;

public final class IntResources {
    public static final int ID = 2131099677;
}
