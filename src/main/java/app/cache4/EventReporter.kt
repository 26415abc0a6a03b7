package app.cache4

import android.os.Bundle
import app.core.AppSdk

/** Reports the splash and agreement events, each with the details that apply. */
object EventReporter {
    private const val CODE_EVENT = 67247477

    fun report(name: String, code: String? = null, delay: Long? = null) {
        send(name, "code" to code, "delay" to delay)
    }

    fun reportTimed(
        name: String,
        status: String? = null,
        src: String? = null,
        stage: String? = null,
        cost: Long? = null,
        reason: String? = null
    ) {
        send(name, "status" to status, "src" to src, "stage" to stage, "cost" to cost, "reason" to reason)
    }

    fun reportConsent(name: String, page: String? = null, action: String? = null, src: String? = null) {
        send(name, "page" to page, "action" to action, "src" to src)
    }

    private fun send(name: String, vararg details: Pair<String, Any?>) {
        val bundle = Bundle()
        for ((key, value) in details) {
            when (value) {
                is Long -> bundle.putLong(key, value)
                is String -> bundle.putString(key, value)
            }
        }
        AppSdk.send(name, CODE_EVENT, bundle)
    }
}
