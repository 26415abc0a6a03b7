package app.ui.pager.internal.anim;

import android.animation.Animator;

import runtime.core.functions.LongCallback;
import runtime.core.internal.ConfigHolder;
import runtime.NoResult;

public class AnimatorCallbacks implements Animator.AnimatorListener {
    public final LongCallback<Animator, NoResult> onRepeat;
    public final LongCallback<Animator, NoResult> onEnd;
    public final LongCallback<Animator, NoResult> onCancel;
    public final LongCallback<Animator, NoResult> onStart;

    public AnimatorCallbacks(LongCallback<? super Animator, NoResult> onRepeat,
                             LongCallback<? super Animator, NoResult> onEnd,
                             LongCallback<? super Animator, NoResult> onCancel,
                             LongCallback<? super Animator, NoResult> onStart) {
        this.onRepeat = (LongCallback<Animator, NoResult>) onRepeat;
        this.onEnd = (LongCallback<Animator, NoResult>) onEnd;
        this.onCancel = (LongCallback<Animator, NoResult>) onCancel;
        this.onStart = (LongCallback<Animator, NoResult>) onStart;
    }

    public AnimatorCallbacks(
            LongCallback onRepeat,
            LongCallback onEnd,
            LongCallback onCancel,
            LongCallback onStart,
            int mask,
            ConfigHolder marker) {
        this((mask & 1) != 0 ? null : onRepeat,
                (mask & 2) != 0 ? null : onEnd,
                (mask & 4) != 0 ? null : onCancel,
                (mask & 8) != 0 ? null : onStart);

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (onCancel != null) {
            onCancel.invoke(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.invoke(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (onRepeat != null) {
            onRepeat.invoke(animation);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (onStart != null) {
            onStart.invoke(animation);
        }
    }
}
