package app.base.module

/** The page of the main screen that was opened last, by its name. */
object FragmentRegistry {
    var current: String? = null
        private set

    fun open(name: String) {
        current = name
    }
}
