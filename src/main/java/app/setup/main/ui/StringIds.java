package app.setup.main.ui;

import com.jpandroid.scanaccts.R;

// Texts of the scan home.
public final class StringIds {
    public static final int exitHint = R.string.back_press_tip;
    public static final int tabTitleFirst = R.string.tab_home;
    public static final int tabTitleSecond = R.string.tab_settings;
}
