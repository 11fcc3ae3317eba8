/*
 * Shows an infinity-list product item. It binds through WishProductViewHolder, then applies the
 * item's own padding or restores the inflated padding, and sets a light gray background. The
 * factory inflates the binding and builds the holder with the given params.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.R
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.binding.ProductInfinityItemBinding

class PaddedItemViewHolder(val binding: ProductInfinityItemBinding, params: ViewHolderParams?) :
    WishProductViewHolder(binding, params) {

    /**
     * This is captured at construction, before any bind, so it holds the layout's inflated
     * padding. The restore step needs it because a recycled holder may have been given another
     * item's padding.
     */
    private val initialPadding = Rect(
        binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, binding.root.paddingBottom
    )

    class PaddedItemViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val pivb = ProductInfinityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PaddedItemViewHolder(pivb, params)
        }
    }

    override fun bind(data: Any?, pos: Int): Boolean {
        // Any other data type is rejected with false, and the view is left untouched.
        if (data !is ProductInfinityItemEntity) return false
        // The parent's result is ignored, so a matching item always returns true.
        super.bind(data, pos)

        applyItemPadding(data)

        // The background is reapplied on every bind, so recycling never carries over a different
        // color.
        binding.root.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.lightgray5))
        return true
    }

	private fun applyItemPadding(item: ProductInfinityItemEntity) {
		val padding = item.padding
		// With no padding on the item, the root goes back to the padding it was inflated with.
		padding?.let {
			// Item padding is in raw units, passed as left, top, right and bottom.
			binding.root.setPadding(it.left, it.top, it.right, it.bottom)
		}
		if (padding == null) {
			binding.root.setPadding(initialPadding.left, initialPadding.top, initialPadding.right, initialPadding.bottom)
		}
	}
}
