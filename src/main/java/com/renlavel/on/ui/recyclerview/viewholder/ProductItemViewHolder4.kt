/*
 * Supplies the views of a ProductItemBinding7 layout to a ProductItemPresenter that handles the
 * data display, so this holder acts only as a lookup of views for that presenter. The presenter is
 * created on the first getPresenter call and reused after that.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductItemBinding7
import productitem.ProductPresenter
import product.item.ProductViewHolder

/**
 * ProductItemBinding7을 바인딩 받는 클래스
 * 바인딩된 view의 처리는 presenter에 위임한다
 *
 * @param binding
 */
class ProductItemViewHolder4(
    private val binding: ProductItemBinding7
) : ProductViewHolder(binding.root) {

    /**
     * Lazy, so one presenter is built on first use, after the binding property is already set.
     */
    private val lazyBinder by lazy {
        createBinder()
    }

    /**
     * Returns a new presenter on every call; the shared instance is reached through getPresenter.
     */
    override fun createBinder(): ProductPresenter = ProductItemPresenter(
        binding,
        this
    )

    override fun getPresenter(): ProductPresenter = lazyBinder

    /**
     * Presenter 인터페이스에 정의되어있는 view들을 반환하는 getter 정의
     *
     * 각각 본인이 담당하고 있는 binding 에 대한 데이터 처리를 위해 Presenter에 제공해야 한다
     */
    override fun getProductTitleTextView(): CharWrapTextView = binding.productTitleTextView

    override fun getDiscountPercentTextView(): TextView = binding.discountPercentTextView

    override fun getItem19ImageView(): ImageView = binding.imgItem19

    override fun getMaxBenefitPriceTextView(): TextView = binding.maxBenefitPriceTextView

    override fun getExtraFlagsView(): FlexibleFlagsView = binding.extraFlagsView

    override fun getRRatedContainer(): View = binding.rRatedContainer

    override fun getDiscountPriceTextView(): TextView = binding.discountPriceTextView

    // 담당 binding의 root 엘리먼트
    override fun getItemRootView(): View = binding.root

    override fun getProductImageView(): ImageView = binding.productImageView

    override fun getDiscountPriceUnitWonView(): TextView = binding.discountPriceUnitWon

    override fun getAlcoholItem19ImageView(): ImageView = binding.imgAlcoholItem19

    override fun getMaxBenefitPriceContainer(): View = binding.maxBenefitPriceContainer

}
