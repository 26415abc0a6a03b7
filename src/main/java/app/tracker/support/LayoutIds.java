package app.tracker.support;

import com.jpandroid.scanaccts.R;

// Layouts of the splash screens and the agreement dialogs.
public final class LayoutIds {
    public static final int splash = R.layout.splash;
    public static final int activitySplashAnim = R.layout.activity_splash_anim;
    public static final int dialogLayout = R.layout.dialog_privacy;
    public static final int consentDialog = R.layout.dialog_consent;
}
