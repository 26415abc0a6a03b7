/*
 * Holds two fixed integer identifiers as public compile-time constants.
 */
package app.config2;

public final class ConnectionData {

    public static final int FIRST_ID = 2131231705;
    public static final int SECOND_ID = 2131231704;

}
