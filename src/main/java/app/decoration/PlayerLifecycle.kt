package app.decoration

/**
 * A video view that its screen drives: play, pause and release its player, and follow the
 * screen's pause, stop and destroy. Each step does nothing unless the view overrides it.
 */
interface PlayerLifecycle {
    fun playPlayer() {}

    fun pausePlayer() {}

    fun releasePlayer() {}

    fun onPlayerPause() {}

    fun onStop() {}

    fun onDestroy() {}
}
