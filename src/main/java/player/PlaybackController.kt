package player

/**
 * A player that a holder keeps in its players array (BaseLifeCycleObserverViewHolder.createPlayers).
 * The holder hands on the list's and the screen's lifecycle; every call does nothing unless the
 * player overrides it. The lifecycle calls default to the player's own attach/detach/resume/
 * pause/release/destroy steps, so a player that only overrides those still follows the screen.
 */
interface PlaybackController {
    fun onAttached() {}

    fun onDetached() {}

    fun onResumed() {}

    fun onPaused() {}

    fun release() {}

    fun onDestroyed() {}

    /** The holder started its players (it came into view while the screen is resumed). */
    fun onStarted() = onAttached()

    /** The holder stopped its players (it left the view). */
    fun onStopped() = onDetached()

    /** The holder was recycled: its player is not needed any more. */
    fun onRecycled() = release()

    fun onLifecycleResume() = onResumed()

    fun onLifecyclePause() = onPaused()

    fun onLifecycleDestroy() = onDestroyed()
}
