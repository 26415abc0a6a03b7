package app.main.ui.splash

/** How long the animated splash runs, its three stages together. */
class SplashTimings {
    companion object {
        val duration: Long = 3000L
    }
}
