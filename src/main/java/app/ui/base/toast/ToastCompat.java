/*
 * Shows toasts, and on API 25 routes them through one shared static Toast whose internal message
 * handler is wrapped so exceptions raised while it is displayed are caught. On that level show()
 * posts an ActivityRouter to the main thread; on other levels it makes a fresh toast and hands it
 * to ShadowToast.show. ActivityRouter.run creates or updates currentToast, calls hook, then sets
 * the position and shows it. hookHandler caches two reflected private fields in static state on
 * first success and replaces the toast's handler with a SafeHandler that delegates to the
 * original.
 */
package app.ui.base.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.lang.reflect.Field;

public class ToastCompat {

    /**
     * Set only after both reflected fields are found; if the lookup throws it stays false, and the
     * next hook call retries it.
     */
    public static boolean hookInstalled;
    public static Field tnField;
    public static Field handlerField;

    /**
     * Shared by every ActivityRouter, so a later message updates this toast's text and duration
     * instead of making another Toast.
     */
    public static Toast currentToast;

    public static Toast getToast() {
        return currentToast;
    }

    public static Toast setToast(Toast toast) {
        currentToast = toast;
        return toast;
    }

    public static void show(Context context, CharSequence text, int duration) {
        // Only API 25 goes through the hooked, shared toast; every other level shows a freshly
        // made one.
        if (Build.VERSION.SDK_INT == 25) {
            ActivityRouter toastTask = new ActivityRouter(context, text, duration);
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // A finishing or destroyed Activity gets no toast, while non-Activity contexts
                // post to their main looper.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                    activity.runOnUiThread(toastTask);
            } else new Handler(context.getMainLooper()).post(toastTask);
        } else {
            ShadowToast.show(Toast.makeText(context, text, duration));
        }
    }

    public static class ActivityRouter implements Runnable {

        public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        public int xOffset = 0;
        public int yOffset = 0;
        public Context context;
        public CharSequence text;
        public int duration;

        public ActivityRouter(Context context, CharSequence text, int duration) {
            // Default placement is bottom-centre, raised 64dp, which is 168px at density 2.625.
            this(context, text, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dpToPx(context, 64));
        }

        public ActivityRouter(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
            this.context = context;
            this.text = text;
            this.duration = duration;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        @SuppressLint("ShowToast")
        @Override
        public void run() {
            try {
                // Built from the application context so the shared static toast holds no Activity
                // reference.
                if (ToastCompat.getToast() == null) ToastCompat.setToast(Toast.makeText(context.getApplicationContext(), text, duration));
                else {
                    ToastCompat.getToast().setText(text);
                    ToastCompat.getToast().setDuration(duration);
                }
                ToastCompat.hook(ToastCompat.getToast());
                // Gravity is reapplied on every run because the shared toast may still carry an
                // earlier router's position.
                ToastCompat.getToast().setGravity(this.gravity, this.xOffset, this.yOffset);
                ShadowToast.show(ToastCompat.getToast());
            } catch (Exception e) { e.printStackTrace(); }
        }
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10.5dp at density 1.5 gives 15.75 + 0.5 = 16.25, cast to
        // 16.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static boolean needsHandlerHook() {
        return Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24;
    }

    public static void hook(Toast toast) {
        hookHandler(toast);
    }

    // Replaces the toast's internal handler with one that swallows exceptions thrown while it is shown.
    public static void hookHandler(Toast toast) {
        if (!ToastCompat.needsHandlerHook()) {
            return;
        }
        try {
            if (!ToastCompat.hookInstalled) {
                ToastCompat.tnField = Toast.class.getDeclaredField("mTN");
                ToastCompat.tnField.setAccessible(true);

                ToastCompat.handlerField = ToastCompat.tnField.getType().getDeclaredField("mHandler");
                ToastCompat.handlerField.setAccessible(true);

                ToastCompat.hookInstalled = true;
            }
            // Reads the handler this toast's mTN currently holds and puts a SafeHandler wrapping
            // it in its place.
            Object tn = ToastCompat.tnField.get(toast);
            Handler preHandler = (Handler) ToastCompat.handlerField.get(tn);
            ToastCompat.handlerField.set(tn, new SafeHandler(preHandler));
        } catch (Exception ignored) {}
    }

    public static class SafeHandler extends Handler {

        public Handler target;

        public SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception ignored) {}
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (target != null) {
                    target.handleMessage(msg);
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
    }
}
