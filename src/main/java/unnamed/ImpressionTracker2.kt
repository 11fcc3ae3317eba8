package unnamed

/**
 * A tracker that reports a view's impression while tracking is on. View holders start their
 * trackers when they are shown and stop them when they are paused, detached or recycled.
 */
interface ImpressionTracker2 {
    fun startTracking()

    fun stopTracking()
}
