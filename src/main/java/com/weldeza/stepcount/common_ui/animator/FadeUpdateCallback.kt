/*
 * Cross-fades two views from animation progress and reports the progress with the current
 * direction flag.
 */
package com.weldeza.stepcount.common_ui.animator

import android.view.View
import kotlin.jvm.internal.Ref

class FadeUpdateCallback(
    private val originView: View,
    private val targetView: View,
    private val updateCallback: ((Float, Boolean) -> Unit)?,
    private val isReserve: Ref.BooleanRef,
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // Alphas always sum to one; for example, progress 0.25 gives origin 0.75 and target 0.25.
        originView.alpha = 1 - progress
        targetView.alpha = progress

        updateCallback?.invoke(progress, isReserve.element)
    }
}
