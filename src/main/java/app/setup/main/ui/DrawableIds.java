package app.setup.main.ui;

import com.jpandroid.scanaccts.R;

// Tab icons of the scan home.
public final class DrawableIds {
    public static final int tabFirstNormal = R.drawable.ic_tab_home_normal;
    public static final int tabFirstSelected = R.drawable.ic_tab_home_selected;
    public static final int tabSecondNormal = R.drawable.ic_tab_third_normal;
    public static final int tabSecondSelected = R.drawable.ic_tab_third_selected;
}
