package app.mine.ui.dialog;

/** Pictures of the "Me" tab's dialogs: the stand-in shown while a picture loads or when it fails. */
public final class DrawableIds {
    public static final int placeholder = com.jpandroid.scanaccts.R.drawable.image_placeholder;

    private DrawableIds() {
    }
}
