package com.renlavel.on.sticky

/**
 * Told when a tab of a sticky view is clicked, so the owner of the main list can move the list to
 * the chosen tab's content: [position] is the clicked tab, [offset] the extra scroll in pixels.
 */
interface MainStickyOnTabItemClickListener {
    fun onTabItemClick(position: Int, offset: Int)
}
