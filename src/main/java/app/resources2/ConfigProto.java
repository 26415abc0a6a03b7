/*
 * Holds four resource ids as int constants. Three of them are assigned in the static block, so
 * they are not compile-time constants.
 */
package app.resources2;

public final class ConfigProto {
    public static final int item = 2131820661;
    public static final int style2131820659;
    public static final int style2131820664;
    public static final int style2131820662;

    static {
        style2131820659 = 2131820659;
        style2131820664 = 2131820664;
        style2131820662 = 2131820662;
    }
}
