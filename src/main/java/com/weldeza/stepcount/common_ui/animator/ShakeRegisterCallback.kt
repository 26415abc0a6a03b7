/*
 * Start hook that stores the started animator under its view in the shared map, marking the shake
 * as running.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View

class ShakeRegisterCallback(
    private val view: View
):(ValueAnimator) -> Unit{
    override fun invoke(p1: ValueAnimator): Unit {
        animators[view]=p1
        return Unit
    }

}
