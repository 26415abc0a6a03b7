/*
 * Shows toast messages: on API level 25 it reuses one shared Toast and swaps that toast's inner
 * handler for a SafeHandler, and on every other level it gives a new Toast to ShadowToast.show. On
 * 25, show wraps the request in an ActivityRouter and posts it to the main thread. Its run method
 * creates or updates currentToast, calls hookToast, sets the position and shows it. hookHandler
 * looks up two fields by reflection on its first successful call and caches them in tnField,
 * handlerField and reflectionReady.
 */
package app.storage.media.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import app.tracker.support.util.StringDecoder;

import com.didiglobal.booster.instrument.ShadowToast;

import java.lang.reflect.Field;

public class CountingLabelWrapper {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3dp at
        // density 2.75 is 8.25, plus 0.5 is 8.75, and the cast gives 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density
                + 0.5f);
    }

    /**
     * Shared by all ActivityRouter runs, so repeated messages update this one toast instead of
     * making a new one each time.
     */
    public static Toast currentToast = null;

    public static Field tnField;
    public static Field handlerField;
    /**
     * Set only after both fields are resolved; if a lookup throws, it stays false and the lookup
     * is tried again on the next hook.
     */
    public static boolean reflectionReady = false;

    static {
        StringDecoder.decode("");
    }

    public static final String TOAST_FIELD_NAME = StringDecoder.decode("");
    public static final String HANDLER_FIELD_NAME = StringDecoder.decode("");

    public static Toast getToast() {
        return currentToast;
    }

    public static Toast setToast(Toast toast) {
        currentToast = toast;
        return currentToast;
    }

    public static void show(Context context, CharSequence text, int duration) {
        // Only API 25 takes the routed, hooked path.
        if (android.os.Build.VERSION.SDK_INT == 25) {
            ActivityRouter r = new ActivityRouter(context, text, duration);
            if (context instanceof Activity) {
                Activity a = (Activity) context;
                // A finishing or destroyed Activity gets nothing posted, so the message is
                // dropped.
                if (a != null && !a.isFinishing() && !a.isDestroyed()) {
                    a.runOnUiThread(r);
                }
            } else {
                // Other contexts post to their main looper, so run still executes on the main
                // thread.
                new Handler(context.getMainLooper()).post(r);
            }
        } else {
            ShadowToast.show(Toast.makeText(context, text, duration));
        }
    }

    public static class ActivityRouter implements Runnable {
        public Context context;
        public CharSequence text;
        public int duration;

        public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        public int xOffset = 0;
        public int yOffset = 0;

        public ActivityRouter(Context context, CharSequence text, int duration) {
            // By default the toast sits bottom-centre, raised 64dp.
            this(context, text, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dp(context, 64f));
        }

        public ActivityRouter(Context context, CharSequence text, int duration,
                              int gravity, int xOffset, int yOffset) {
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
                if (getToast() == null) {
                    // The first toast is made from the application context, so the static field
                    // holds no Activity context.
                    setToast(Toast.makeText(context.getApplicationContext(), text, duration));
                } else {
                    getToast().setText(text);
                    getToast().setDuration(duration);
                }
                // Hooking comes before setGravity and show, so the replacement handler is already
                // in place when the toast is shown.
                hookToast(getToast());
                getToast().setGravity(gravity, xOffset, yOffset);
                ShadowToast.show(getToast());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static void hookToast(Toast toast) {
        hookHandler(toast);
    }

    public static void hookHandler(Toast toast) {
        // Outside API 24 and 25 the toast is left untouched.
        if (!isSdk24Or25()) {
            return;
        }
        try {
            if (!reflectionReady) {
                tnField = Toast.class.getDeclaredField(TOAST_FIELD_NAME);
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField(HANDLER_FIELD_NAME);
                handlerField.setAccessible(true);
                reflectionReady = true;
            }
            // Reads this toast's inner object and its current handler, then puts in a SafeHandler
            // that forwards to it; any reflection failure leaves the toast as it was.
            Object tnObject = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tnObject);
            handlerField.set(tnObject, new SafeHandler(preHandler));
        } catch (Exception ignored) {
            // ignored
        }
    }

    /**
     * Wraps the toast's handler so that exceptions thrown while dispatching
     * messages are swallowed.
     */
    public static class SafeHandler extends Handler {
        public Handler target;

        public SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Exceptions from callbacks or handleMessage during dispatch are dropped here.
                super.dispatchMessage(msg);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Forwards to the wrapped handler; a null target silently drops the message.
                if (null != this.target) {
                    this.target.handleMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static boolean isSdk24Or25() {
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt == 25 || sdkInt == 24;
    }
}
