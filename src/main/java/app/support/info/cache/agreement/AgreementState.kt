package app.support.info.cache.agreement

/** Set once a payment has gone through in this run, while its rights are being checked again. */
object AgreementState {
    private var agreed: Boolean = false

    @JvmStatic
    fun isAgreed(): Boolean = agreed

    @JvmStatic
    fun setAgreed(value: Boolean) {
        agreed = value
    }
}
