package com.base.core.camera.storage.prefs

import android.content.Context

/** The camera screen's small preferences (its own preference file). */
object CacheKey {
    private const val FILE = "camera_prefs"

    @JvmStatic
    fun get(context: Context, key: String, default: String): Any? =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, default)

    @JvmStatic
    fun put(context: Context, key: String, value: String) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
