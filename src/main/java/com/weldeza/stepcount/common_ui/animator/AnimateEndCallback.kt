/*
 * Forwards an animator end event to an optional callback, passing the captured ValueAnimator
 * rather than the animator it receives.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.Animator
import android.animation.ValueAnimator

class AnimateEndCallback(
    private val endCallback: ((ValueAnimator) -> Unit)?,
    private val syncAnim: ValueAnimator
) : (Animator) -> Unit {
    /**
     * The incoming animator is ignored; a null endCallback makes this a no-op.
     */
    override fun invoke(p1: Animator) {
        endCallback?.invoke(syncAnim)
    }
}
