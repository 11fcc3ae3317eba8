/*
 * Shows a horizontally scrolling list of CompositeDataListEntity items, with a scrollbar view
 * whose width grows as the list scrolls. The init block adds the spacing decoration and the scroll
 * listener, then attaches the adapter. bindData submits the new list, scrolls back to the first
 * item and shrinks the indicator to its minimum. Factory2 inflates the layout and wraps it in this
 * holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.BannerTwoHalfViewHolderBinding
import app.decoration.LeadingSpacingDecoration
import kotlin.math.roundToInt
import params.ViewHolderParams

class CompositeListViewHolder(
    private val binding: BannerTwoHalfViewHolderBinding
) : BaseViewHolder(binding.root) {

    private val adapter = CompositeDataAdapter()
    /**
     * The indicator's minimum width is 30 dp in pixels, using the system display density. At
     * density 2 this is 60 px.
     */
    private val extraWidth = (30f * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * The width is the scroll progress in pixels plus extraWidth, so passing 0 gives the minimum
     * width. If layoutParams is null, only requestLayout runs.
     */
    private fun applyListWidth(listWidth: Int) {
        binding.scrollbarView.layoutParams?.apply {
            width = listWidth + extraWidth
        }
        binding.scrollbarView.requestLayout()
    }

    override fun bindData(data: Any?, posInList: Int): Boolean {
        // Any other data type returns false, and nothing is bound.
        data as? CompositeDataListEntity ?: return false
        adapter.submitList(data)
        binding.recyclerView.scrollToPosition(0)
        // This resets the indicator together with the scroll position, so a reused holder does not
        // keep the previous list's progress.
        applyListWidth(0)
        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parentVG: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val layoutInflater = LayoutInflater.from(parentVG.context)
            val binding = BannerTwoHalfViewHolderBinding
                .inflate(layoutInflater, parentVG, false)
            return CompositeListViewHolder(binding)
        }
    }

    init {
        binding.recyclerView.apply {
            addItemDecoration(LeadingSpacingDecoration(
                (8f * Resources.getSystem().displayMetrics.density).roundToInt(),
                (12f * Resources.getSystem().displayMetrics.density).roundToInt(),
                (12f * Resources.getSystem().displayMetrics.density).roundToInt()
            ))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Example: offset 150, range 1000, extent 400 gives 150/600 = 0.25. With
                // scrollView 330 px wide and extraWidth 60, the progress is (330-60)*0.25 = 67, so
                // the indicator is 127 px wide.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Stretch the indicator in proportion to the horizontal scroll progress.
                    applyListWidth(
                        ((recyclerView.computeHorizontalScrollOffset()
                            .toFloat() / (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()))
                            .coerceAtMost(1f) * (binding.scrollView.measuredWidth - extraWidth))
                            .toInt()
                    )
                }
            })
            adapter = this@CompositeListViewHolder.adapter
        }
    }
}
