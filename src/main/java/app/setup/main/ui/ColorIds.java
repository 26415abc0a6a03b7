package app.setup.main.ui;

import com.jpandroid.scanaccts.R;

// Tab text colours of the scan home.
public final class ColorIds {
    public static final int tabNormal = R.color.tab_text_normal;
    public static final int tabSelected = R.color.tab_text_selected;
}
