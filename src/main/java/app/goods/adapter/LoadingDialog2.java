/*
 * Shows a full-screen loading dialog around a Lottie animation and hands control back to the
 * caller when the animation ends. Creation blocks dismissal by back press and by outside touch,
 * logs an analytics event, then registers a listener whose end handler invokes the callback field.
 */
package app.goods.adapter;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics.EventLogger2;
import app.mine.ui.dialog.LayoutIds;
import app.mine.ui.dialog.ViewIds;
import app.ui.decor.dialog.PopupDialog;
import app.tracker.support.util.StringDecoder;

public final class LoadingDialog2 extends PopupDialog {
    /**
     * Read when the animation ends, not when the listener is registered, so reassigning it before
     * the end changes what runs.
     */
    public Function0<Unit> callback;

    public LoadingDialog2(Context context, Function0<Unit> callback) {
        // Inflating with a non-null root attaches the layout to that new FrameLayout and returns
        // the FrameLayout, which becomes the dialog's content.
        super(context, LayoutInflater.from(context).inflate(LayoutIds.dialog_loading, new FrameLayout(context)), -1, -1, 0, 0.5f);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        EventLogger2.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        View animView = findViewById(ViewIds.loadingAnim);
        // The layout must hold a LottieAnimationView under this id, because both the cast and the
        // listener registration depend on it.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) animView;
        // Runs the callback once the animation has finished.
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                LoadingDialog2.this.callback.invoke();
            }
        });
    }
}
