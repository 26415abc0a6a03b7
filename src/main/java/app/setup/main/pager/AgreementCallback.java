package app.setup.main.pager;

import com.jpandroid.scanaccts.R;

// The focus frame's layout (FocusFrameLayout).
public final class AgreementCallback {
    public static final int focusFrame = R.layout.layout_focus_frame;
}
