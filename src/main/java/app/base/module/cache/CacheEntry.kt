package app.base.module.cache

import android.app.Application

/**
 * Knows the name of the app's side process: App stops its start-up early when it runs there.
 */
class CacheEntry {
    companion object {
        private var sideProcess: String? = null

        fun init(app: Application, suffix: String) {
            sideProcess = app.packageName + ":" + suffix
        }

        fun isValid(processName: String): Boolean = processName == sideProcess
    }
}
