/*
 * End hook that replays a shake a set number of times, then switches the view to the heart-beat
 * loop.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.runDelayed
import kotlin.jvm.internal.Ref

class ShakeHeartStepCallback(
    private val view: View,
    private val shakeAnimateCount: Ref.IntRef,
    private val shakeRepeatCount: Int,
    private val duration: Long
) : (ValueAnimator) -> Unit {
    override fun invoke(p1: ValueAnimator): Unit {
        if (animators[view] == null) {
            return Unit
        }
        if (shakeAnimateCount.element >= shakeRepeatCount) {
            // The entry must be cleared first, or playHeartAnimLoop returns at once because the
            // view still looks animated; a counter at 2 with a repeat count of 2 lands here.
            animators.remove(view)
            playHeartAnimLoop(view, duration)
            return Unit
        }
        runDelayed(300L) {
            p1.start()
            shakeAnimateCount.element++
        }
        return Unit
    }

}
