/*
 * Declares a class with no members, state or behavior.
 */
package app.parcel.codec;

public final class EmptyHolder {
}
