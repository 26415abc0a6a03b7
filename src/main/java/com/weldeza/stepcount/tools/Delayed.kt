package com.weldeza.stepcount.tools

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs [block] on the main thread after [delayMillis]; [cancelDelayed] with the same block drops it. */
fun postDelayed(delayMillis: Long, block: () -> Unit) {
    mainHandler.postAtTime({ block() }, block, SystemClock.uptimeMillis() + delayMillis)
}

fun cancelDelayed(block: () -> Unit) {
    mainHandler.removeCallbacksAndMessages(block)
}

fun runDelayed(delayMillis: Long, block: () -> Unit) = postDelayed(delayMillis, block)
