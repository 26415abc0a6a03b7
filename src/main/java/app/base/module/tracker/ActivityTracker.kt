package app.base.module.tracker

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.core.AppSdk
import app.cache.lifecycle.ActivityTracker as LifecycleTracker

/** The app's activities as the main screen sees them: the top one, whether the app went to the background. */
class ActivityTracker private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    @Volatile
    var isBackground = false
        private set

    fun topActivity(): Activity? = LifecycleTracker.getCurrentActivity()

    fun setBackground(background: Boolean) {
        isBackground = background
    }

    /** Runs [block] on the main thread once the current frame is done. */
    fun runDelayed(block: () -> Unit) {
        handler.postDelayed({ block() }, DELAY_MILLIS)
    }

    companion object {
        private const val DELAY_MILLIS = 100L
        private val shared by lazy {
            AppSdk.getApplication()?.let { LifecycleTracker.register(it) }
            ActivityTracker()
        }

        @JvmStatic
        fun getInstance(): ActivityTracker = shared
    }
}
