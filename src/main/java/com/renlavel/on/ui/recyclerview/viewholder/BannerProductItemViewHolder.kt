/*
 * Adapts the banner product layout to BaseProductItemViewHolder by pointing each view slot of the
 * base class at a view in BannerProductBinding. The cart helper is created lazily on the first
 * read of cartPresenter and reused after that, as a BannerProductItemHelper bound to this binding
 * and holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import productbinder.CartHelper
import com.renlavel.on.ui.decorator.BaseProductItemViewHolder
import app.ui.binding.BannerProductBinding

@StabilityInferred(parameters = 0)
class BannerProductItemViewHolder(val binding: BannerProductBinding) :
    BaseProductItemViewHolder(binding.root) {
    private val lazyItemHelper = lazy { createItemHelper() }

    /**
     * The priceTextView slot is backed by priceUnitTextView, while subText below is backed by
     * priceTextView.
     */
    override var priceTextView: TextView? = binding.priceUnitTextView

    override var subText: TextView? = binding.priceTextView

    override val cartPresenter: CartHelper
        get() = lazyItemHelper.value

    override val rootView: View = binding.root
    override var mainImage: ImageView? = binding.imgItem
    override var playIconImage: ImageView? = binding.contentTypeIcon

    override var cartContainer: View? = binding.rRatedContainer
    override var actionView: View? = binding.rentalPriceLabelView

    private fun createItemHelper(): CartHelper =
        BannerProductItemHelper(binding, this)
}
