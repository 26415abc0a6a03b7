/*
 * Runs when a fade pass finishes: flips the direction flag, optionally schedules the next pass,
 * and reports the new direction. The flag is a BooleanRef so that other callbacks can read the
 * same direction by reference.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.runDelayed
import kotlin.jvm.internal.Ref

class FadeLoopCallback(
    private val isReserve: Ref.BooleanRef,
    private val isLoop: Boolean,
    private val delayStepDuration: Long,
    private val endCallback: ((Boolean) -> Unit)?,
    private val originView: View,
    private val targetView: View
) : (ValueAnimator) -> Unit {
    override fun invoke(vAnim: ValueAnimator) {
        // Flipping first means both the delayed replay and endCallback see the direction of the
        // coming pass.
        isReserve.element = !isReserve.element
        if (isLoop) {
            // The replay is skipped if either view stopped being visible during the delay, which
            // ends the loop.
            runDelayed(delayStepDuration) {
                /**
                 * origin or target view gone
                 */
                if (originView.visibility == View.VISIBLE && targetView.visibility == View.VISIBLE) {
                    if (isReserve.element) {
                        vAnim.reverse()
                    } else {
                        vAnim.start()
                    }
                }
            }
        }

        // Runs at once, before the delayed replay starts.
        endCallback?.invoke(isReserve.element)
    }
}
