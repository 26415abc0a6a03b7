package app.base.ui.core;

import com.jpandroid.scanaccts.R;

/** View ids of the tab bar's items. */
public final class IdRes2 {
    public static final int tab_icon = R.id.tab_icon;
    public static final int tab_text = R.id.tab_text;

    // The grid menu's list.
    public static final int recycler_view = R.id.recycler_view;
}
