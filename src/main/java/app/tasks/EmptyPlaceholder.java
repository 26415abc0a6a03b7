/*
 * Stateless Placeholder subtype whose single shared INSTANCE is built in a static initializer on
 * class initialization.
 */
package app.tasks;

public final class EmptyPlaceholder extends Placeholder {

    public static final Placeholder INSTANCE;

    static {
        INSTANCE = new EmptyPlaceholder();
    }
}
