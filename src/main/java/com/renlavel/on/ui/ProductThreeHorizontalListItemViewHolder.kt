package com.renlavel.on.ui

import android.view.View
import android.widget.ImageView
import com.renlavel.on.databinding.VhProductThreePriceTypeListItemBinding
import product.item.CartActionListener
import product.item.DefaultProductItemPresenter
import product.item.ProductViewHolder

/**
 * One product of a three-product price row: the shared product presenter fills the name, image,
 * price, discount rate, original price, rental label and cart icon, and a tap opens the product.
 */
class ProductThreeHorizontalListItemViewHolder(itemView: View) : ProductViewHolder(itemView) {
    private val binding = VhProductThreePriceTypeListItemBinding.bind(itemView)
    private val itemPresenter: CartActionListener = DefaultProductItemPresenter(itemView.context, this)

    override val thumbnailImageView: ImageView
        get() = binding.llTopContent.imgItem

    init {
        charWrapTextView = binding.tvItemName
        salePriceTextView = binding.tvItemPrice
        salePriceUnitTextView = binding.tvItemPriceUnit
        discountRateTextView = binding.tvItemPercent
        originalPriceGroupView = binding.layoutOriginPrice
        originalPriceTextView = binding.tvItemOriginPrice
        originalPriceUnitTextView = binding.tvItemOriginPriceUnit
        originalPriceStrikeLineView = binding.originPriceDimLineView
        rentalPriceTagView = binding.labelRentalPrice
        quickCartIconView = binding.cartIcon
    }

    override fun getPresenter(): CartActionListener = itemPresenter

    /** The row adapter binds through bindView; the product binding is the base holder's bind. */
    override fun bindView(data: Any?, position: Int): Boolean = bind(data, position)
}
