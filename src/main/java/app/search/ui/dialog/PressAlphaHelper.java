/*
 * Dims a view while it is pressed, holding it only through a weak reference. schedulePress posts a
 * check 30 ms later that sets the alpha to 0.3 if the view is still pressed and to 1.0 if not.
 * setActive cancels any pending check and sets the alpha to 1.0 or 0.4. Both methods do nothing
 * once enabled is false or the view has been collected.
 */
package app.search.ui.dialog;

import android.view.View;

import java.lang.ref.WeakReference;

public class PressAlphaHelper {
    public WeakReference<View> viewRef;
    public Runnable alphaRunnable;
    public boolean enabled = true;

    public PressAlphaHelper(View view) {
        this.alphaRunnable = new Runnable() {
            @Override
            public void run() {
                View view = viewRef.get();
                if (view != null)
                    view.setAlpha(view.isPressed() ? 0.3f : 1.0f);
            }
        };
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Disabled views are skipped and keep whatever alpha they already have.
     */
    public void schedulePress(boolean action) {
        if (this.enabled) {
            View view = this.viewRef.get();
            if (view != null && view.isEnabled())
                view.postDelayed(this.alphaRunnable, 30L);
        }
    }

    /**
     * true gives full opacity and false gives 0.4. The pending check is removed first so that a
     * late press check cannot overwrite this alpha.
     */
    public void setActive(boolean action) {
        if (this.enabled) {
            View view = this.viewRef.get();
            if (view != null) {
                view.removeCallbacks(this.alphaRunnable);
                view.setAlpha(action ? 1.0f : 0.4f);
            }
        }
    }
}
