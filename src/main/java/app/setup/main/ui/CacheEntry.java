/*
 * Color ids as literals: CacheKey paints the bar with the two BAR_ colors and gives every tab
 * BG_MAIN and TAB_COLOR.
 */
package app.setup.main.ui;

// Color resource ids.
public final class CacheEntry {
    public static final int TAB_COLOR = 2131099740;

    public static final int BAR_BACKGROUND = 2131099683;

    public static final int BG_MAIN = 2131099742;

    public static final int BAR_BACKGROUND_ALT = 2131100029;

    public static final int COLOR_7F06005D = 2131099741;
}
