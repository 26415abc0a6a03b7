/*
 * Adapts an animator end event to an optional no-argument callback.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.Animator

class TransformEndCallback(
    private val endCallback: (() -> Unit)?
) : (Animator) -> Unit {
    override fun invoke(p1: Animator) {
        endCallback?.invoke()
    }
}
