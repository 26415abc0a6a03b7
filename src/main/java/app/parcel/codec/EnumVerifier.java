/*
 * Tests whether an integer is an accepted value for an enum field.
 */
package app.parcel.codec;

public interface EnumVerifier {
    boolean isValid(int value);
}
