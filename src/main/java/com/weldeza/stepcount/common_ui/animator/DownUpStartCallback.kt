/*
 * End hook that restarts the animator after 300 ms while its view remains in the shared map; once
 * the entry is removed, the loop stops.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.runDelayed

class DownUpStartCallback(
    private val view: View
) : (ValueAnimator) -> Unit {
    override fun invoke(p1: ValueAnimator): Unit {
        if (animators[view] == null) {
            return Unit
        }
        runDelayed(300) {
            p1.start()
        }
        return Unit
    }

}
