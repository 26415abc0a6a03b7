package app.tracker.core

import android.content.Context

/** The application context, kept from the start of the process. */
object AppContextHolder {
    lateinit var context: Context
        private set

    fun init(base: Context) {
        context = base.applicationContext ?: base
    }
}
