package app.sticky

/**
 * Scrolls the list that shows a sticky module, installed on the module's entity when the sticky
 * decoration attaches it. [margin] is the gap in px left above the target item, below the sticky
 * view.
 */
interface ScrollToPositionInvoker {
    fun scrollToPosition(position: Int, margin: Int = 0)

    /** Same as [scrollToPosition]. */
    operator fun invoke(position: Int, margin: Int = 0) = scrollToPosition(position, margin)
}
