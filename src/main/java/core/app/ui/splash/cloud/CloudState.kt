package core.app.ui.splash.cloud

/** Set once the cloud has answered during this splash. */
object CloudState {
    @Volatile
    var loaded: Boolean? = null
}
