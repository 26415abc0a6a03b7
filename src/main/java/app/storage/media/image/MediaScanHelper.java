package app.storage.media.image;

import android.content.Context;
import android.widget.Toast;

import app.ui.base.toast.ToastCompat;

// Short and long toasts of the app, shown through ToastCompat.
public final class MediaScanHelper {
    private MediaScanHelper() {
    }

    public static void show(Context context, CharSequence text, int duration) {
        ToastCompat.show(context, text, duration);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }
}
