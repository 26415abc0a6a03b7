package app.analytics

import android.os.Bundle
import app.core.AppSdk

/** Reports that a home screen started, with the user's group and state. */
object ServiceRequest {
    private const val CODE_START = 67240565

    fun start(link: String, channel: String, isActive: String?) {
        val params = Bundle()
        params.putString("channel", channel)
        if (isActive != null) params.putString("active", isActive)
        AppSdk.send(link, CODE_START, params)
    }
}
