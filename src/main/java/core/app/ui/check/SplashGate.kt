package core.app.ui.check

import android.app.Activity

/** Whether the splash may run its progress now: only while its activity is alive. */
object SplashGate {
    fun canStart(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
