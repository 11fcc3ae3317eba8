package snap

/** Told by [SnapScrollListener] where a snapping list is. */
interface SnapPageCallback {
    /**
     * While the list moves: position is the item the snap helper would settle on, and
     * positionOffset how far (0 to about 0.5 of its width) that item still is from its place.
     */
    fun onPageScrolled(position: Int, positionOffset: Float)

    /** When the list comes to rest on an item other than the last one reported here. */
    fun onPageSelected(position: Int)
}
