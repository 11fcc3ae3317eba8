/*
 * Binds one circular tab item. A click marks the tab selected in the adapter, calls the optional
 * onTabClick, then calls onScroll, in that order. bindTab fills in the image, name and description
 * and toggles the text container for brand tabs.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CircularTabItemBinding
import com.renlavel.on.ext.loadImage
import app.sticky.StickyTabData

class TabViewHolder2(
    val binding: CircularTabItemBinding,
    val adapter: TabItemAdapter2,
    val onScroll: (Int) -> Unit,
    val onTabClick: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    var tabData: StickyTabData? = null

    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            // Clicks that arrive while the holder has no adapter position are ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener

            adapter.setSelectedPosition(position)
            onTabClick?.invoke(position)
            onScroll(position)
        }
    }

    fun bindTab(tabData: StickyTabData?, isBrandTab: Boolean) {
        this.tabData = tabData

        binding.textContainer.visibility = if (isBrandTab) View.VISIBLE else View.GONE

        // An image is loaded only when a URL exists; otherwise a recycled view keeps its previous
        // image.
        tabData?.imageUrl?.let { imageUrl ->
            binding.brandImageView.loadImage(imageUrl)
        }
        binding.brandNameTextView.text = tabData?.tabName ?: ""
        // The name is hidden when it is null or empty.
        binding.brandNameTextView.isVisible =  tabData?.tabName?.isNotEmpty() ?: false
        binding.productNameTextView.text = tabData?.tabDescription ?: ""
    }
}
