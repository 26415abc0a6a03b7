package com.weldeza.stepcount.project.fornax

import android.app.Application

/** Keeps the application for the app's Fornax features, which start after the rest of the set-up. */
object FornaxManager {
    var application: Application? = null
        private set

    fun init(app: Application) {
        application = app
    }
}
