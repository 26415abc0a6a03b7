/*
 * Update hook that rotates the view by 30 degrees times each animated value.
 */
package com.weldeza.stepcount.common_ui.animator

import android.view.View

class ShakeHeartRotateCallback(
    private val view: View
):(Float) -> Unit{
    override fun invoke(p1: Float): Unit {
        view.rotation = 30F * p1
        return Unit
    }

}
