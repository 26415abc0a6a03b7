/*
 * Fifteen int resource identifiers. As static final literals they are inlined into every class
 * that reads them, so changing a value means rebuilding those classes.
 */
package app.core.api.common.res;

// Resource identifiers.
public final class ActivityRouter {
    /**
     * The values are not in numeric order; each ID_ suffix only gives the constant's position in
     * this list.
     */
    public static final int ID_01 = 2131820612;
    public static final int ID_02 = 2131820626;
    public static final int ID_03 = 2131820617;
    public static final int ID_04 = 2131820618;
    public static final int ID_05 = 2131820611;
    public static final int ID_06 = 2131820614;
    public static final int ID_07 = 2131820625;
    public static final int ID_08 = 2131820624;
    public static final int ID_09 = 2131820615;
    public static final int ID_10 = 2131820620;
    public static final int ID_11 = 2131820623;
    public static final int ID_12 = 2131820621;
    public static final int ID_13 = 2131820613;
    public static final int ID_14 = 2131820622;
    public static final int ID_15 = 2131820616;
}
