package app.support.info.cache

/** The last VIP rights the server confirmed: its status code and expiry time. */
object Member {
    @JvmStatic
    var time: Long = 0L

    @JvmStatic
    var code: Int = 0
}
