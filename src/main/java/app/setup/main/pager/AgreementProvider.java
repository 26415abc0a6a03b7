package app.setup.main.pager;

import com.jpandroid.scanaccts.R;

// The focus frame's backgrounds (FocusFrameLayout).
public final class AgreementProvider {
    public static final int focused = R.color.focus_frame_focused;
    public static final int unfocused = R.color.focus_frame_unfocused;
}
