package paging

/**
 * Told the last visible row of a list while it scrolls near the end, so the next page can be
 * loaded.
 */
interface OnVisiblePositionListener {
    fun onVisiblePositionChanged(position: Int)
}
