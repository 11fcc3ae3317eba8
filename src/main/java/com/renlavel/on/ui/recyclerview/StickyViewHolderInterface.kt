package com.renlavel.on.ui.recyclerview

/**
 * Marks a list holder's part in a main sticky area: a sticky parent is the row that becomes
 * sticky, a sticky child is a row of the content that scrolls under it.
 */
interface StickyViewHolderInterface {
    val isStickyChild: Boolean
    val isStickyParent: Boolean
}
