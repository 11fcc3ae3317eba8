package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ProductSwipeItemBinding
import com.renlavel.on.ui.FlexibleFlagsView
import product.item.ProductViewHolder as BaseProductViewHolder
import product.item.CartActionListener

class ProductItemViewHolder3(private val binding: ProductSwipeItemBinding) : BaseProductViewHolder(binding.root) {
    /**
     * Lazy, because the presenter receives this. Built eagerly here, it would run before the view
     * properties below are assigned.
     */
    private val itemPresenter: CartActionListener by lazy { newPresenter() }
    override fun getPresenter(): CartActionListener = itemPresenter
    val view: View = binding.root // 상품 뷰를 감싸고 있는 최상위 레이아웃
    override val thumbnailImageView: ImageView = binding.imgItem // 상품 이미지를 보여주는 imageView
    override var salePriceTextView: TextView? = binding.priceTextView // 상품의 가격 텍스트
    override var salePriceUnitTextView: TextView? = binding.priceUnitTextView // 상품의 가격 단위 텍스트
    override val ageLimitCoverView: View = binding.rRatedContainer
    override var videoIconImageView: ImageView? = binding.contentTypeIcon
    override var rentalPriceTagView: View? = binding.rentalPriceLabelView
    override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView

    fun newPresenter(): CartActionListener = DefinedProductViewHolder2(binding, this)

    /** The swipe adapter binds through onBind; the product binding is the base holder's bind. */
    override fun onBind(data: Any?, position: Int): Boolean = bind(data, position)
}
