/*
 * Final class with no members beyond its implicit constructor.
 */
package app.common.internal;

public final class TaskUtils {
}
