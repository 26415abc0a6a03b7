/*
 * Plays a repeating scale pulse on a view and records each running loop in a map shared across
 * this package and keyed by view, so other callbacks can check whether that view's loop is running
 * or stop it.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.Animator
import android.view.View
import com.weldeza.stepcount.tools.runDelayed
import java.util.concurrent.ConcurrentHashMap

// Looping animators currently running, keyed by their view
val animators = ConcurrentHashMap<View, Animator>()

fun playHeartAnimLoop(
    view: View,
    duration: Long = 1000,
    scales: FloatArray = floatArrayOf(1.0F, 0.9F, 0.8F, 0.9F, 1.0F, 1.1F, 1.2F, 1.1F, 1.0F)
) {
    if (animators[view] != null) return
    ViewTransitionHelper.animateFloat(
        duration,
        onStart = { animator -> animators[view] = animator },
        onEnd = { animator ->
            if (animators[view] != null) {
                // Each end restarts the same animator after 300 ms only while the view is still in
                // the map, so removing the entry ends the loop.
                runDelayed(300L) {
                    animator.start()
                }
            }
        },
        onUpdate = { scale ->
            view.scaleX = scale
            view.scaleY = scale
        },
        values = *scales
    )
}
