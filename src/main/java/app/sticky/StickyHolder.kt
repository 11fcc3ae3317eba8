package app.sticky

import android.view.View
import android.view.ViewGroup

/**
 * A view that StickyItemDecoration pins on top of the list while the items of its module scroll
 * by (a sub tab bar, a category strip). One instance serves every module of the same ModuleType;
 * the decoration swaps [stickyHolderEntity] when another module of that type comes into view.
 */
interface StickyHolder {

    /** The view the decoration adds to its sticky frame. */
    val contentView: View

    /** The module the view shows now; set by the decoration before the view is shown. */
    var stickyHolderEntity: StickyHolderEntity?

    /** True between onAttach and onDetach; the decoration flips it once per transition. */
    var isStickyAttached: Boolean

    /** Width of the layout params the view is added with. */
    val stickyViewWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    /** Height of the layout params the view is added with; 0 or less means measure it. */
    val stickyViewHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Height used for the blocking checks while the view is folded. */
    val foldedStickyViewHeight: Int
        get() = stickyViewHeight

    /** The view became sticky; [position] is the adapter position under it. */
    fun onAttach(position: Int) {}

    /** The view stopped being sticky. */
    fun onDetach(position: Int) {}

    /**
     * The adapter position under the sticky view changed (also called while hidden); a tab bar
     * moves its selection to the tab whose items are under it.
     */
    fun onPositionChanged(position: Int) {
        syncTabWithScroll(position)
    }

    /** Shows [holderEntity]'s state (tabs, selection). */
    fun bind(holderEntity: StickyHolderEntity?) {}

    /** The list scrolled while the view was sticky. */
    fun onStickyScrolled(verticalOffset: Int) {}

    /** Selects the tab that holds [scrollPosition]; views without tabs ignore it. */
    fun syncTabWithScroll(scrollPosition: Int) {}
}
