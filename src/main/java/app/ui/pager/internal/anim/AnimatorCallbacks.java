/*
 * Adapts Animator.AnimatorListener to four optional Kotlin callbacks, one for each lifecycle
 * event. Each event is forwarded to its function, and an event whose function is null is ignored.
 */
package app.ui.pager.internal.anim;

import android.animation.Animator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

public class AnimatorCallbacks implements Animator.AnimatorListener {
    public final Function1<Animator, Unit> onRepeat;
    public final Function1<Animator, Unit> onEnd;
    public final Function1<Animator, Unit> onCancel;
    public final Function1<Animator, Unit> onStart;

    public AnimatorCallbacks(Function1<? super Animator, Unit> onRepeat,
                             Function1<? super Animator, Unit> onEnd,
                             Function1<? super Animator, Unit> onCancel,
                             Function1<? super Animator, Unit> onStart) {
        // The casts only narrow the wildcard types so the fields can be typed plainly; the same
        // function objects are stored.
        this.onRepeat = (Function1<Animator, Unit>) onRepeat;
        this.onEnd = (Function1<Animator, Unit>) onEnd;
        this.onCancel = (Function1<Animator, Unit>) onCancel;
        this.onStart = (Function1<Animator, Unit>) onStart;
    }

    /**
     * Each set bit in mask replaces one argument with null: 1 onRepeat, 2 onEnd, 4 onCancel, 8
     * onStart. For example, mask 5 keeps only onEnd and onStart. The marker argument is not read.
     */
    public AnimatorCallbacks(
            Function1 onRepeat,
            Function1 onEnd,
            Function1 onCancel,
            Function1 onStart,
            int mask,
            DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : onRepeat,
                (mask & 2) != 0 ? null : onEnd,
                (mask & 4) != 0 ? null : onCancel,
                (mask & 8) != 0 ? null : onStart);

    }

    /**
     * Each listener method null-checks its callback, so a listener built with only some callbacks
     * does nothing for the other events.
     */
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
