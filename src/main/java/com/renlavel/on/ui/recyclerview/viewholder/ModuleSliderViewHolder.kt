/*
 * Shows an ImageBannerModule as a horizontal page-snapping list with a bar below it that widens as
 * the list scrolls. The bar starts one item wide, where the item width is the scroll view width
 * divided by the item count, or by 3 when there are none. That width is measured by a global
 * layout listener registered each time the root attaches to a window, which removes itself after
 * it runs. bindItem resets the list to its start and the bar to its base width before passing the
 * module to the adapter.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import params.ViewHolderParams
import app.ui.binding.BannerTextSwipeBinding
import app.decoration.EndPaddingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.decor.runSafely
import kotlin.math.roundToInt

/**
 * ViewHolder for a horizontal banner slider.
 *
 * Features:
 * - RecyclerView content is horizontally scrollable with snapping via PagerSnapHelper.
 * - Custom scrollbar representing scroll progress.
 */
class ModuleSliderViewHolder(
    private val binding: BannerTextSwipeBinding
) : BaseViewHolder(binding.root) {

    private var containerWidth: Int = 0
    private var itemWidth: Int = 0
    private var model: ImageBannerModule? = null
    private val adapter = ImageBannerAdapter3()
    /**
     * Runs once per attach: with a 900 px scroll view and 3 items, itemWidth is 300 and the bar is
     * reset to 300 px. It unregisters itself so later layout passes do not reset the bar while the
     * user scrolls.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val count = model?.items?.size?.takeIf { it > 0 } ?: 3
        containerWidth = binding.scrollView.width
        itemWidth = containerWidth / count

        resizeContent(0)
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    init {
        setupRecyclerView()
        addAttachStateListener()
    }

    private fun addLayoutListener() = runSafely {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun removeLayoutListener() = runSafely {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Left and right padding between items (in pixels)
            val spacing = (16 * Resources.getSystem().displayMetrics.density).roundToInt()
            addItemDecoration(
                EndPaddingDecoration(
                    sideSpacing = spacing,
                    edgeSpacing = spacing
                )
            )

            // Handle scroll event to update scrollbar progress
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)
                    // Progress is offset over the scrollable distance; the bar grows from
                    // itemWidth to the full view width. With range 1500, extent 900 and offset
                    // 300, progress is 0.5, so a 900 px view with 300 px items gives a bar of 300
                    // + 300 = 600 px. When content fits, 0/0 gives NaN, which toInt turns into 0,
                    // keeping the bar at itemWidth.
                    val progress = rv.computeHorizontalScrollOffset().toFloat() /
                            (rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent())
                    val scroll = (progress.coerceAtMost(1.0f) * (binding.scrollView.measuredWidth - itemWidth))
                    resizeContent(scroll.toInt())
                }
            })
            this.adapter = this@ModuleSliderViewHolder.adapter
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }

    /**
     * Updates scrollbar width based on scroll offset.
     */
    private fun resizeContent(offsetPx: Int) {
        // When layoutParams is null the width is left as is, but a layout pass is still requested.
        binding.scrollbarView.layoutParams?.width = itemWidth + offsetPx
        binding.scrollbarView.requestLayout()
    }

    fun addAttachStateListener() {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Removing before adding keeps repeated attaches from registering the listener
                // twice.
                removeLayoutListener()
                addLayoutListener()
            }

            override fun onViewDetachedFromWindow(view: View) {
                removeLayoutListener()
            }
        })
    }

    /**
     * Entry point: bind slider banner data.
     *
     * @param item  Incoming [ImageBannerModule] data.
     * @param index Adapter position.
     * @return true if the item is an [ImageBannerModule], false otherwise.
     */
    override fun bindItem(item: Any?, index: Int): Boolean {
        return when (item) {
            is ImageBannerModule -> {
                setSubtitle(item.moduleId)
                model = item
                // A recycled holder may keep the previous module's scroll position, so the list
                // and bar are reset here, before the adapter gets the new module.
                binding.recyclerView.scrollToPosition(0)
                resizeContent(0)
                adapter.module = item
                return true
            }

            else -> false
        }
    }

    class SliderViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder {
            // Inflated without attaching to parent, as the list attaches holders itself.
            val binding = BannerTextSwipeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ModuleSliderViewHolder(binding)
        }
    }


}
