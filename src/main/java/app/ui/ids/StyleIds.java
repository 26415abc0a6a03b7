package app.ui.ids;

// Window styles of app.camera2.LoadingDialog2.
public final class StyleIds {
    public static final int windowAnimations = android.R.style.Animation_Dialog;
}
