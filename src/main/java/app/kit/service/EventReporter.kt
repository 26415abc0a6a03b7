package app.kit.service

import app.analytics.EventLogger2

/** The VIP page's show and click events. */
object EventReporter {
    fun reportShow(name: String, resultType: String?) = EventLogger2.logEvent(name, resultType)

    fun reportClick(name: String, resultType: String? = null, label: String? = null) =
        EventLogger2.logEvent(name, resultType, label, null, null, null, null, null, null, null, null, null)
}
