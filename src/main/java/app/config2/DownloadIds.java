/*
 * Six fixed int constants with no methods or state, referenced by name from other code.
 */
package app.config2;

// string resource ids
public final class DownloadIds {

    public static final int resId1 = 2131820652;
    public static final int resId2 = 2131820651;
    public static final int resId3 = 2131820804;
    public static final int resId4 = 2131820805;
    public static final int resId5 = 2131820653;
    public static final int resId6 = 2131820806;
}
