package app.analytics

/**
 * EventLogger2's logging calls in the form the Kotlin screens call them, with default and named arguments
 * (a Java class can't take those): each hands its arguments to the matching EventLogger2.logEvent.
 */
object EventLog {
    fun logEvent(
        name: String, extra1: String? = null, extra2: String? = null, extra3: String? = null, extra4: String? = null,
        extra5: String? = null, longExtra1: Long? = null, extra6: String? = null, extra7: String? = null,
        longExtra2: Long? = null, extra8: String? = null, longExtra3: Long? = null
    ) = EventLogger2.logEvent(
        name, extra1, extra2, extra3, extra4, extra5, longExtra1, extra6, extra7, longExtra2, extra8, longExtra3
    )

    fun log(
        name: String, category: String? = null, source: String? = null, label: String? = null,
        selfName: String? = null, btnName: String? = null, extra6: String? = null, extra7: String? = null,
        extra8: String? = null, extra9: String? = null, extra10: String? = null, extra11: String? = null,
        count: Int? = null, extra12: String? = null, extra13: String? = null, extra14: String? = null,
        extra15: String? = null, time: Long? = null
    ) = EventLogger2.logEvent(
        name, category, source, label, selfName, btnName, extra6, extra7, extra8, extra9, extra10, extra11,
        count, extra12, extra13, extra14, extra15, time
    )

    fun logPageEvent(
        name: String, extra1: String? = null, extra2: String? = null, extra3: String? = null, extra4: String? = null,
        extra5: String? = null, extra6: String? = null, extra7: String? = null, extra8: String? = null,
        extra9: String? = null, extra10: String? = null, extra11: String? = null, extra12: String? = null,
        extra13: String? = null, time: Long? = null
    ) = EventLogger2.logEvent(
        name, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11, extra12,
        extra13, time
    )

    fun logPage(name: String) = logPageEvent(name)
}
