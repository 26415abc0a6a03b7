/*
 * Update hook that turns each animated value into a rotation of 30 degrees times that value.
 */
package com.weldeza.stepcount.common_ui.animator

import android.view.View

class ShakeRotateCallback(
    private val view: View
) : (Float) -> Unit {
    override fun invoke(p1: Float): Unit {
        view.rotation = 30F * p1
        return Unit
    }

}
