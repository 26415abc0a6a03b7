/*
 * Builds and starts a float ValueAnimator over the given values. It forwards each frame's value to
 * the update callback and the end event to endCallback with the same animator. The start callback
 * receives the animator before it starts.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.animation.Interpolator
import app.ui.pager.internal.anim.AnimatorCallbacks

object ViewTransitionHelper {
    private fun onUpdate(callback: ((Float) -> Unit)?, animator: ValueAnimator) {
        // The cast holds because the animator is built with ofFloat.
        callback?.invoke(animator.animatedValue as Float)
    }

    fun animateGroup(
        duration: Long = 700,
        interpolator: Interpolator? = null,
        startCallback: ((ValueAnimator) -> Unit)? = null,
        endCallback: ((ValueAnimator) -> Unit)? = null,
        updateCallback: ((Float) -> Unit)? = null,
        vararg values: Float,
    ) {
        val syncAnim = ValueAnimator.ofFloat(*values).setDuration(duration).also {
            // A null interpolator makes ValueAnimator interpolate linearly.
            it.interpolator = interpolator
            it.addUpdateListener { animation ->
                onUpdate(updateCallback, animation)
            }
            // Only the slot holding the lambda is set; the lambda passes this animator to
            // endCallback.
            it.addListener(
                AnimatorCallbacks(
                    null, { _ -> endCallback?.invoke(it); Unit }, null, null
                )
            )
        }
        // Called before start, so the caller can still add listeners or change settings before the
        // first frame.
        startCallback?.invoke(syncAnim)
        syncAnim.start()
    }

    // The loop helpers' name for animateGroup, without an interpolator.
    fun animateFloat(
        duration: Long = 700,
        onStart: ((ValueAnimator) -> Unit)? = null,
        onEnd: ((ValueAnimator) -> Unit)? = null,
        onUpdate: ((Float) -> Unit)? = null,
        vararg values: Float,
    ) = animateGroup(duration, null, onStart, onEnd, onUpdate, *values)
}
