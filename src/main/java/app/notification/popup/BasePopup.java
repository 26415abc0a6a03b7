package app.notification.popup;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * A view shown at the top of the screen over the app's window, until it is dismissed.
 */
public abstract class BasePopup {
    public interface DismissListener {
        void onDismissed();
    }

    protected final Context context;
    protected final WindowManager windowManager;
    protected View contentView;
    private DismissListener dismissListener;
    private boolean showing;

    protected BasePopup(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void show() {
        if (showing || contentView == null) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        windowManager.addView(contentView, params);
        showing = true;
    }

    public void hide() {
        dismiss();
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        windowManager.removeView(contentView);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }
}
