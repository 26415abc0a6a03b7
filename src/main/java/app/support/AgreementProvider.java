package app.support;

import android.app.Activity;
import android.content.Context;

/** Whether work bound to a context may still run: the context is alive, and if it is a screen, not closing. */
public final class AgreementProvider {
    public static boolean canRun(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
