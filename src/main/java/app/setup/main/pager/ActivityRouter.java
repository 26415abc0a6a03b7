package app.setup.main.pager;

import com.jpandroid.scanaccts.R;

// View ids of the focus frame (FocusFrameLayout).
public final class ActivityRouter {
    public static final int focusView = R.id.focus_view;
    public static final int label = R.id.focus_label;
}
