/*
 * Shows a quick-menu entry as a two-row, horizontally scrolling grid with a scroll indicator made
 * by moving a thumb view inside a track view. Construction sets the sub-grid adapter and the
 * scroll listener. The margin decoration is added on the first bindView, because its top margin
 * depends on the bound item's moduleId. Each bind passes the entity to the adapter. It then either
 * shows the indicator, with margins, thumb width and selected state chosen from the item count and
 * moduleId, or hides it and restores the side padding recorded at construction. The listener moves
 * the thumb within the widths that bindView sets, and each bind puts the thumb back at x 0.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.databinding.VhQuickMenuGridBinding
import app.injection.ViewModelFactory
import app.view.setMargins
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.GridMarginDecoration
import kotlin.math.roundToInt

class QuickMenuGridViewHolder(
    itemView: View
    , binding: VhQuickMenuGridBinding
) : BaseViewHolder(itemView) {
    private val viewBinding = binding
    private val adapter = QuickMenuSubGridAdapter()
    /**
     * Captured before any bind changes the padding, so the short-list branch can restore it on a
     * reused holder.
     */
    private val defaultPaddingLeft = binding.quickMenuRecyclerView.paddingLeft
    private val defaultPaddingRight = binding.quickMenuRecyclerView.paddingRight

    /**
     * Makes initItemDecoration add the decoration only once per holder, so later binds with
     * another moduleId keep the first top margin.
     */
    private var isInitItemDecoration = false

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            //계산
            val scrollProgress =
                (recyclerView.computeHorizontalScrollOffset().toFloat()) / (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent())
            val scrollExtent =
                viewBinding.scrollView.layoutParams.width - viewBinding.scrollbarView.layoutParams.width

            val x = scrollExtent * scrollProgress

            // Leaves the thumb in place if it already lies past the end of the track in the scroll
            // direction.
            if (dx > 0 && viewBinding.scrollbarView.x > scrollExtent) {
                return
            } else if (dx <= 0 && viewBinding.scrollbarView.x < 0) {
                return
            }

            // A negative x is never applied.
            if (x >= 0) viewBinding.scrollbarView.x = x
        }
    }

    init {
        with(viewBinding.quickMenuRecyclerView) {
            adapter = this@QuickMenuGridViewHolder.adapter
        }

        viewBinding.quickMenuRecyclerView.addOnScrollListener(onScrollListener)
    }

    /**
     * 6 dp in pixels from the system density, rounded, for example 18 px at density 3; it is
     * worked out lazily on first use.
     */
    private val sidePadding by lazy {
        (6 * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    /**
     * Gap above the indicator: 20 dp for "quick_menu_11" and 12 dp for any other value, including
     * null. At density 2.5 this gives 50 or 30 px, truncated by toInt.
     */
    private fun getScrollViewTopMargin(moduleId: String?): Int {
        val topMargin =

            when (moduleId) {
                "quick_menu_11" -> {
                    20
                }
                else -> {
                    12
                }
            }

        return (topMargin * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Top margin for the grid decoration: 10 dp for "quick_menu_11" and 6 dp otherwise, converted
     * and truncated in the same way as the indicator margin.
     */
    private fun getItemDecorationTopMargin(moduleId: String?): Int {
        val topMargin =
            when (moduleId) {
                "quick_menu_11" -> {
                    10
                }

                else -> {
                    6
                }
            }

        return (topMargin * Resources.getSystem().displayMetrics.density).toInt()
    }

    private fun initItemDecoration(moduleId: String?) {
        if (!isInitItemDecoration) {
            val decoration = GridMarginDecoration().apply {
                // Item margin of 2 dp, for example 4 px at density 2, with zero margin on the
                // first and last items.
                setItemMargin((2 * Resources.getSystem().displayMetrics.density).toInt())
                setFirstItemMargin(0)
                setLastItemMargin(0)
                setTopMargin(getItemDecorationTopMargin(moduleId))
            }

            viewBinding.quickMenuRecyclerView.addItemDecoration(decoration)
            isInitItemDecoration = true
        }

    }

    override fun bindView(item: Any?, position: Int): Boolean {
        if (item !is QuickMenuEntity) return false

        adapter.setDataSet(item)

        initItemDecoration(item.moduleId)

        //퀵메뉴 이미지 더보기
        if ((item.items?.size ?: 0) >= 11) { // 2rows5columns
            viewBinding.quickMenuRecyclerView.apply {
                setPadding(sidePadding,0,sidePadding,0)
                scrollToPosition(0)
            }

            with(viewBinding.scrollView) {
                visibility = View.VISIBLE
                // Bottom margin is a fixed 4 dp; the top margin depends on moduleId.
                setMargins(0, getScrollViewTopMargin(item.moduleId), 0, (4 * Resources.getSystem().displayMetrics.density).toInt())
            }
            // Number of screens of content: 15 items give 15 / 2 / 5 = 1.5, so a 150 px track gets
            // a 100 px thumb.
            val columns = item.items?.size?.div(2f)?.div(5f) ?: 1f

            with(viewBinding.scrollbarView) {
                this.layoutParams.width = (viewBinding.scrollView.layoutParams.width / columns).toInt()
                this.x = 0f
                requestLayout()

                // Set to true only for "quick_menu_11" and cleared otherwise, so a reused holder
                // does not keep an earlier item's state.
                this.isSelected = item.moduleId == "quick_menu_11"
            }

        } else {
            viewBinding.quickMenuRecyclerView.apply {
                // Restores the recorded side padding and keeps the current top and bottom padding.
                setPadding(defaultPaddingLeft, paddingTop, defaultPaddingRight, paddingBottom)
            }
            with(viewBinding.scrollView) {
                visibility = View.GONE
            }
        }

        return true
    }

    override fun onClick(v: View) {
    }

    /**
     * Does nothing and returns false.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {

        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val viewbinding =
                VhQuickMenuGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return QuickMenuGridViewHolder(viewbinding.root, viewbinding)
        }
    }
}
