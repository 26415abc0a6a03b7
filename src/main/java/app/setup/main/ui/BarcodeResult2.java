/*
 * Holds drawable ids as fixed literals. CacheKey.getTabs passes them into each TabItem as its pair
 * of icons.
 */
package app.setup.main.ui;

// Drawable resource ids.
public final class BarcodeResult2 {
    public static final int _drawable_7f080146 = 2131231046;
    public static final int _drawable_7f080443 = 2131231811;
    /**
     * The first two tabs both use this drawable together with _ic_menu_setting. Each later tab
     * gets its own pair, for example _fourth_tab_icon with _fourth_tab_icon_alt.
     */
    public static final int _tv_refresh_list = 2131231778;
    public static final int _fourth_tab_icon_alt = 2131231779;
    public static final int _drawable_7f080143 = 2131231043;
    public static final int _drawable_7f0801a3 = 2131231139;
    public static final int _drawable_7f080441 = 2131231809;
    public static final int _fifth_tab_icon = 2131231784;
    public static final int _drawable_7f080310 = 2131231504;
    public static final int _fourth_tab_icon = 2131231780;
    public static final int _fifth_tab_icon_alt = 2131231783;
    public static final int _ic_menu_share = 2131231781;
    public static final int _drawable_7f08019e = 2131231134;
    public static final int _third_tab_icon = 2131231782;
    public static final int _ic_menu_setting = 2131231777;
}
