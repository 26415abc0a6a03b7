package app.ui.ids;

// Drawables of app.camera2.LoadingDialog2.
public final class DrawableIds {
    public static final int dialogBackground = com.jpandroid.scanaccts.R.drawable.dialog_background;
}
