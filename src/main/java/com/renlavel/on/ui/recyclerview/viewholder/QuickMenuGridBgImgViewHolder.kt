/*
 * Shows a quick-menu entry as a background image over a horizontally scrolling sub-menu grid, with
 * a scroll indicator made by moving a thumb view inside a track view. The constructor attaches a
 * margin decoration, the sub-grid adapter and a scroll listener to the grid once. bindView loads
 * the image and passes the entity to the adapter. It then either shows the track with a thumb
 * sized to the visible share of the grid, or hides it and restores the starting padding. The
 * listener moves the thumb using the widths that bindView sets, and each bind puts the thumb back
 * at x 0.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.databinding.VhQuickMenuGridBgImgBinding
import com.renlavel.on.ext.loadImage
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.GridMarginDecoration
import com.renlavel.on.util.convertDpToPx
import javax.inject.Inject
import kotlin.math.roundToInt

class QuickMenuGridBgImgViewHolder(itemView: View, private val mBinding: VhQuickMenuGridBgImgBinding) :
    BaseViewHolder(itemView) {

    private val adapter = QuickMenuSubGridAdapter()

    /**
     * Read from the inflated layout before any bind changes it, so the short-list branch can put
     * the padding back on a reused holder.
     */
    private val basePaddingLeft = mBinding.rvMenuGridBgImg.paddingLeft
    private val basePaddingRight = mBinding.rvMenuGridBgImg.paddingRight

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Share of the scroll done, from 0 to 1. For example, offset 50 with range 300 and
            // extent 200 gives 0.5, and a 150 px track with a 100 px thumb then puts the thumb at
            // x 25.
            val scrollProgress =
                (recyclerView.computeHorizontalScrollOffset().toFloat()) / (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent())
            val scrollExtent =
                mBinding.llMenuGridBgImgScrollView.layoutParams.width - mBinding.llMenuGridBgImgScrollBarView.layoutParams.width

            var x = scrollExtent * scrollProgress;

            // Leaves the thumb where it is if it already lies past the end of the track in the
            // scroll direction.
            if (dx > 0 && mBinding.llMenuGridBgImgScrollBarView.x > scrollExtent) {
                return
            } else if (dx <= 0 && mBinding.llMenuGridBgImgScrollBarView.x < 0) {
                return
            }

            // A negative x is never applied.
            if (x >= 0) mBinding.llMenuGridBgImgScrollBarView.x = x
        }
    }

    init {
        val decoration = GridMarginDecoration().apply {
            setItemMargin(itemView.context.convertDpToPx(2f).toInt())
            setFirstItemMargin(0)
            setLastItemMargin(0)
            setTopMargin(itemView.context.convertDpToPx(6f).toInt())
        }

        mBinding.rvMenuGridBgImg.addItemDecoration(decoration)
        mBinding.rvMenuGridBgImg.adapter = adapter
        mBinding.rvMenuGridBgImg.addOnScrollListener(onScrollListener)
    }

    /**
     * 6 dp in pixels from the system density, rounded, for example 12 px at density 2; it is
     * worked out on first use.
     */
    private val sidePadding by lazy {
        (6 * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = VhQuickMenuGridBgImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return QuickMenuGridBgImgViewHolder(binding.root, binding)
        }
    }

    override fun bindView(item: Any?, position: Int): Boolean {
        if (item !is QuickMenuEntity) return false

        // With no URL nothing is loaded, so the image view is cleared.
        if (!item.bgImgUrl.isNullOrEmpty()) {
            mBinding.ivMenuGridBgImg.loadImage(item.bgImgUrl ?: "")
        } else {
            mBinding.ivMenuGridBgImg.setImageDrawable(null)
        }

        adapter.setDataSet(item)

        // 서브메뉴이미지 더보기
        if ((item.items?.size ?: 0) >= 9) { // 2rows, 4columns
            mBinding.rvMenuGridBgImg.apply {
                setPadding(sidePadding, 0, sidePadding, 0)
                scrollToPosition(0)
            }

            with(mBinding.llMenuGridBgImgScrollView) {
                visibility = View.VISIBLE
            }

            // Number of screens of content: 12 items give 12 / 2 / 4 = 1.5, so a 150 px track gets
            // a 100 px thumb.
            val columns = item.items?.size?.div(2f)?.div(4f) ?: 1f
            with(mBinding.llMenuGridBgImgScrollBarView) {
                this.layoutParams.width =
                    (mBinding.llMenuGridBgImgScrollView.layoutParams.width / columns).toInt()
                this.x = 0f
                requestLayout()
            }
        } else {
            // Back to the layout's own side padding; top and bottom padding are set to 0 in both
            // branches.
            mBinding.rvMenuGridBgImg.setPadding(basePaddingLeft, 0, basePaddingRight, 0)
            with(mBinding.llMenuGridBgImgScrollView) {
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
}
