/*
 * Holds a page that LoopPagerAdapter kept instead of destroying, for later reuse.
 */
package ui.pager

import android.view.ViewGroup

internal class DestroyedItem(val container: ViewGroup, val position: Int, val obj: Any)
