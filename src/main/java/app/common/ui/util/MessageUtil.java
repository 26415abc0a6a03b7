package app.common.ui.util;

import android.content.Context;
import android.widget.Toast;

import app.ui.base.toast.ToastCompat;

// Short messages as toasts.
public final class MessageUtil {
    public static void show(Context context, String message) {
        ToastCompat.show(context, message, Toast.LENGTH_SHORT);
    }
}
