/*
 * Base for a pinned tab strip: a FrameLayout that implements StickyHolder and shows its own view
 * as contentView. Subclasses supply the RecyclerView and the SubTabAdapter2. The TabController is
 * stored only through the stickyHolderEntity setter, which moves the selection listener to it and
 * pushes it to the adapter. bind and onStickyScrolled both jump the strip to the stored selected
 * tab without animation. syncTabWithScroll turns a list scroll position into a tab index and
 * writes it to the controller. A selection-change notification pushes the controller again and
 * smooth-scrolls to the new tab.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.smoothScrollToPositionNoSnap
import app.sticky.StickyHolder
import app.sticky.StickyHolderEntity
import app.sticky.TabController
import util.unboxInt

abstract class StickyTabViewHolder2(
    context: Context, attrs: AttributeSet?, defStyle: Int
): FrameLayout(context, attrs, defStyle), StickyHolder {

    abstract val recyclerView: RecyclerView
    abstract val subTabAdapter: SubTabAdapter2

    override var isStickyAttached: Boolean = false
    private var stickyEntity: TabController? = null
    override val contentView: View by lazy { this }

    override fun bind(holderEntity: StickyHolderEntity?) {
        super.bind(holderEntity)
        // bind pushes holderEntity straight to the adapter. stickyEntity, which the jump reads,
        // changes only through stickyHolderEntity.
        subTabAdapter.setSubTabEntity(holderEntity as? TabController)
        initRecyclerViewPositionInBind(recyclerView)
    }

    override fun onStickyScrolled(verticalPosition: Int) {
        super.onStickyScrolled(verticalPosition)
        initRecyclerViewPositionInBind(recyclerView)
    }


    override fun syncTabWithScroll(scrollPosition: Int) {
        val stickyHolderEntity = stickyEntity ?: return

        // Nothing happens when there is no stored controller or when the controller has turned off
        // scroll-driven selection.
        if (!stickyHolderEntity.shouldCheckTabSelectionFromScrolling) {
            return
        }

        val beforeTabScrollPosition = stickyHolderEntity.selectedTabPosition
        val moduleStartIndex = stickyHolderEntity.moduleStartIndex
        var position = 0

        // At or above moduleStartIndex the result is tab 0. Beyond it, the result is the first tab
        // whose range contains the position. For example, with start 4 and ranges 5..8 and 9..12,
        // position 10 gives tab 1. If no range matches, the selection is left unchanged.
        if (scrollPosition > moduleStartIndex) {
            position = stickyHolderEntity.tabList.indexOfFirst {
                scrollPosition in (it.getTabIndexRangeCallback()) }

            if (position < 0) {
                return
            }
        }

        // selectedTabPosition is written only when the computed tab differs from the current one.
        if (beforeTabScrollPosition != position) {
            stickyHolderEntity.selectedTabPosition = position
        }
    }

    override var stickyHolderEntity: StickyHolderEntity?
        get() = stickyEntity
        set(value) {
            setTabController(value as? TabController)
        }

    open fun setTabController(tabController: TabController?) {
        // The listener moves from the previous entity to the new one before it is stored and
        // pushed to the adapter.
        stickyEntity?.removeSelectedSubTabChangedListener(onSelectedSubTabChangedListener)
        // Removal works because the listener property holds one lambda instance, so the same
        // object is added and later removed.
        tabController?.addSelectedSubTabChangedListener(onSelectedSubTabChangedListener)
        stickyEntity = tabController
        subTabAdapter.setSubTabEntity(tabController)
    }

    open val onSelectedSubTabChangedListener: (Int) -> Unit = { position ->
        stickyEntity?.let {
            subTabAdapter.setSubTabEntity(it)
            recyclerView.smoothScrollToPositionNoSnap(position)
        }
    }

    /**
     * stopScroll runs first so that an ongoing smooth scroll does not carry the strip away from
     * the jump. A non-linear layout manager skips the jump. Offset 0 places the selected tab at
     * the strip's start.
     */
    open val initRecyclerViewPositionInBind: (RecyclerView) -> Unit = bind@ { rv ->
        rv.stopScroll()
        val lm = rv.layoutManager as? LinearLayoutManager ?: return@bind
        val moduleEntity = stickyEntity
        lm.scrollToPositionWithOffset(moduleEntity?.selectedTabPosition.unboxInt(), 0)
    }
}
