package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ProductSwipeItemBinding
import com.renlavel.on.ui.FlexibleFlagsView
import product.BaseProductViewHolder
import product.item.CartActionListener

class ProductItemViewHolder3(private val binding: ProductSwipeItemBinding) : BaseProductViewHolder(binding.root) {
    /**
     * Lazy, because the presenter receives this. Built eagerly here, it would run before the view
     * properties below are assigned.
     */
    override val presenter: CartActionListener by lazy { newPresenter() }
    override val view: View = binding.root // 상품 뷰를 감싸고 있는 최상위 레이아웃
    override val productImageView: ImageView = binding.imgItem // 상품 이미지를 보여주는 imageView
    override val priceTextView: TextView = binding.priceTextView // 상품의 가격 텍스트
    override val priceUnitTextView: TextView = binding.priceUnitTextView // 상품의 가격 단위 텍스트
    override val rRatedContainer: View = binding.rRatedContainer
    override val contentTypeIcon: ImageView = binding.contentTypeIcon
    override val rentalPriceLabelView: View = binding.rentalPriceLabelView
    override val flexibleFlagsView: FlexibleFlagsView = binding.extraFlagsView

    fun newPresenter(): CartActionListener = ProductSwipePresenter(binding, this)
}
