package app.sdk.base

/** 识别结果页的打点，交给 app.analytics.EventLogger */
object EventLogger {
    @JvmStatic
    fun logEvent(event: String, source: String?, resultType: String? = null, timestamp: Long? = null) {
        app.analytics.EventLogger.logEvent(event, source, resultType, timestamp, null, null, null, null, null, null)
    }

    @JvmStatic
    fun logResult(event: String, source: String?, resultType: String? = null, timestamp: Long? = null) {
        logEvent(event, source, resultType, timestamp)
    }
}
