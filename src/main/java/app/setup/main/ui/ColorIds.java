package app.setup.main.ui;

import com.jpandroid.scanaccts.R;

// Tab text colours of the scan home.
public final class ColorIds {
    public static final int tabNormal = R.color.tab_text_normal;
    public static final int tabSelected = R.color.tab_text_selected;
    // TaskItemLayout's default button, row and icon backgrounds.
    public static final int taskBtnBackground = R.color.task_btn_background;
    public static final int taskItemBackground = R.color.task_item_background;
    public static final int taskIcon = R.color.task_icon;
}
