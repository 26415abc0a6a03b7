/*
 * Update hook that shifts the view vertically by each animated value, in pixels.
 */
package com.weldeza.stepcount.common_ui.animator

import android.view.View

class DownUpTranslateCallback(
    private val view: View,

    ) : (Float) -> Unit {
    override fun invoke(p1: Float): Unit {
        view.translationY=p1
        return Unit
    }
}
