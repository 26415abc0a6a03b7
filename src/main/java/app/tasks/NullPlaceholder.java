/*
 * Placeholder subtype with no members, so it inherits get, which returns null for every return
 * type.
 */
package app.tasks;

public final class NullPlaceholder extends Placeholder {
}
