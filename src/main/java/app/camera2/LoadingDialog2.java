/*
 * A centred dialog that cannot be cancelled. Both its cancel and confirm views dismiss it. Its
 * window is sized to the screen width less 50 density-independent pixels and given a fixed
 * background and animation style.
 */
package app.camera2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutIds;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

public class LoadingDialog2 extends Dialog implements View.OnClickListener {
    public Activity activity;

    public LoadingDialog2(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void dismiss() {
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialogLayout);
        findViewById(ViewIds.cancelViewId).setOnClickListener(this);
        findViewById(ViewIds.confirmViewId).setOnClickListener(this);
        // Back press and outside touches are both disabled, so the two buttons are the only way to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // With no window, the size and style steps below cannot run, so the dialog closes at once.
        if (getWindow() == null) {
            dismiss();
            return;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        float scale = activity.getResources().getDisplayMetrics().density;
        // Converts 50dp to pixels, rounding to the nearest. Example: density 3.0 gives 150.5,
        // truncated to 150. A screen 1080 px wide then yields a width of 930.
        lp.width = CameraUtils.getScreenWidth(activity) - (int) (50 * scale + 0.5f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(DrawableIds.dialogBackground);
        getWindow().setWindowAnimations(StyleIds.windowAnimations);
        getWindow().setAttributes(lp);
    }
}
