package app.ui.pager.internal;

import com.jpandroid.scanaccts.R;

/** Layouts of the tab bar's items. */
public final class LayoutRes2 {
    public static final int item_tab = R.layout.item_tab;
    public static final int item_tab_no_text = R.layout.item_tab_no_text;

    // The grid menu and its item.
    public static final int view_grid_menu = R.layout.view_grid_menu;
    public static final int ITEM_LAYOUT = R.layout.item_grid_menu;
}
