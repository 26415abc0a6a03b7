/*
 * Seven fixed int constants, ID_1 to ID_7, all distinct, whose literal values are used as given.
 */
package app.storage.media.internal;

public final class ViewIds {
    public static final int ID_1 = 2131296711;
    public static final int ID_2 = 2131297809;
    public static final int ID_3 = 2131296458;
    public static final int ID_4 = 2131296716;
    public static final int ID_5 = 2131297462;
    public static final int ID_6 = 2131296713;
    public static final int ID_7 = 2131297557;
}
