/*
 * Shows a horizontal RecyclerView of composite data items and, when the list holds 11 or more
 * entries, a custom scrollbar track whose thumb follows the horizontal scroll. The factory
 * inflates the binding, and init attaches the adapter and scroll listener once per holder. bind
 * submits the list, adds the spacing decoration once, and then either sizes and resets the thumb
 * and padding or hides the track. The scroll listener and bind both work on the thumb's width and
 * x, so bind's sizing sets the range the listener moves the thumb within.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.ui.binding.QuickMenuGridBinding
import app.decoration.ColumnAlternatingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import kotlin.math.roundToInt
import params.ViewHolderParams
import viewutil.applyPadding

class CompositeDataViewHolder3 (itemView: View, private val binding: QuickMenuGridBinding) : BaseViewHolder(itemView) {
    class CompositeDataViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = QuickMenuGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CompositeDataViewHolder3(binding.root, binding)
        }
    }

    private val adapter = CompositeDataAdapter()
    /**
     * Holders are reused across binds, so this flag keeps the decoration from being added again on
     * each bind, which would stack the spacing.
     */
    private var decorationAdded = false
    /**
     * This is 6dp in pixels, rounded, from the system display metrics. It is computed on first use
     * and used as the list's side padding only in scrollbar mode.
     */
    private val scrollPadding by lazy { (6 * Resources.getSystem().displayMetrics.density).roundToInt() }

    // Moves the custom scrollbar in proportion to the horizontal scroll position
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // The scroll ratio is the offset divided by the scrollable distance. For example, a range
        // of 1000, an extent of 400 and an offset of 300 give 300/600 = 0.5. With a 200px track
        // and a 100px thumb, the window is 100, so the thumb x is 50.
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            val totalScrollRange = rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent()
            val scrollRatio = rv.computeHorizontalScrollOffset().toFloat() / totalScrollRange

            val offsetWindow = (binding.scrollView.layoutParams.width - binding.scrollbarView.layoutParams.width).toFloat()
            val offset = offsetWindow * scrollRatio

            // Both branches assign the same offset. They differ only in their guard on the current
            // x, and a negative offset is never applied.
            if (dx > 0) {   // scroll right
                if (binding.scrollbarView.x <= offsetWindow) {
                    if (offset >= 0) {
                        binding.scrollbarView.x = offset
                    }
                }
            } else {        // scroll left
                if (binding.scrollbarView.x >= 0) {
                    if (offset >= 0) {
                        binding.scrollbarView.x = offset
                    }
                }
            }
        }
    }

    init {
        binding.quickMenuRecyclerView.adapter = adapter
        binding.quickMenuRecyclerView.addOnScrollListener(scrollListener)
    }

    private fun addDecorationOnce() {
        if (!decorationAdded) {
            val decoration = ColumnAlternatingDecoration()
            decoration.leftSpacing = (2 * Resources.getSystem().displayMetrics.density).toInt()
            decoration.firstItemExtra = 0
            decoration.lastItemExtra = 0
            decoration.topSpacing = (8 * Resources.getSystem().displayMetrics.density).toInt()

            binding.quickMenuRecyclerView.addItemDecoration(decoration)
            decorationAdded = true
        }
    }

    override fun bind(entity: Any?, position: Int): Boolean {
        if (entity !is CompositeDataListEntity) {
            return false
        }

        adapter.submitList(entity)
        setSubtitle(entity.moduleId)

        addDecorationOnce()

        // A null list counts as 0, so scrollbar mode needs a non-null list of at least 11 items.
        if ((entity.compositeDataList?.size ?: 0) >= 11) {
            binding.quickMenuRecyclerView.run {
                setPadding(scrollPadding, 0, scrollPadding, 0)
                // This resets the scroll so that it matches the thumb, which is put back at x = 0
                // below. A recycled holder may otherwise keep the previous item's scroll position.
                scrollToPosition(0)
            }
            binding.scrollView.run {
                isVisible = true
                applyPadding(
                    0,
                    (12 * Resources.getSystem().displayMetrics.density).toInt(),
                    0,
                    (4 * Resources.getSystem().displayMetrics.density).toInt()
                )
            }

            // This is the item count divided by 10. For example, 20 items give a ratio of 2, so
            // the thumb is half the track width, and 11 items give 1.1.
            val scrollByPageRatio = entity.compositeDataList?.let { it.size / 2f / 5 } ?: 1f
            binding.scrollbarView.run {
                this.layoutParams.width = (binding.scrollView.layoutParams.width / scrollByPageRatio).toInt()
                this.x = 0f
                this.requestLayout()
                this.isSelected = false
            }
        } else {
            binding.quickMenuRecyclerView.run {
                // Only the horizontal padding is cleared here; the existing top and bottom padding
                // are kept.
                setPadding(0, paddingTop, 0, paddingBottom)
            }
            binding.scrollView.isVisible = false
        }

        return true
    }
}
