package app.tracker.support

import android.app.Activity
import android.os.SystemClock
import app.cache4.EventReporter

/** Follows one splash screen: how long it stayed and whether it left before its content was hidden. */
class ActivityTracker(activity: Activity) {
    private var activity: Activity? = activity
    private val shownAt = SystemClock.elapsedRealtime()
    private var hidden = false

    fun onHidden() {
        hidden = true
    }

    fun trackStop(firstLaunch: Boolean, agreed: Boolean) {
        if (activity == null || hidden) return
        EventReporter.reportTimed(
            "splash_stop",
            status = agreed.toString(),
            src = firstLaunch.toString(),
            cost = SystemClock.elapsedRealtime() - shownAt
        )
    }

    fun release() {
        activity = null
    }
}
