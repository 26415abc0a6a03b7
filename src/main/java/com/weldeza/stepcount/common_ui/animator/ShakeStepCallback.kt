/*
 * End hook that replays the shake after 300 ms until the shared counter reaches repeatCount, then
 * drops the view from the map to stop.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.runDelayed
import kotlin.jvm.internal.Ref

class ShakeStepCallback(
    private val view: View,
    private val animateCount: Ref.IntRef,
    private val repeatCount: Int,

    ) : (ValueAnimator) -> Unit {
    override fun invoke(p1: ValueAnimator): Unit {
        if (animators[view] == null) {
            return Unit
        }
        if (animateCount.element >= repeatCount) {
            animators.remove(view)
            return Unit
        }
        runDelayed(300) {
            p1.start()
            // The counter rises only when the delayed restart runs; from 0 with repeatCount 2, two
            // replays run and the third end stops.
            animateCount.element++
        }
        return Unit
    }

}
