package app.base.ui.page

/** Whether the main screen follows the cloud's switches. */
object CloudFlags {
    @Volatile
    var enabled = true
        private set

    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
