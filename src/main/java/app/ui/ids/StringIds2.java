/*
 * Holds one literal int constant that is not tied to the generated R class.
 */
package app.ui.ids;

public final class StringIds2 {
    public static final int stringId1 = 0x7f120183;
}
