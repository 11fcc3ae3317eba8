package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductMainHalfItemBinding as ProductItemBinding
import product.item.AbstractProductView
import product.item.CartActionListener

/**
 * Hands the views of ProductItemBinding to the slots AbstractProductView declares, so the base
 * class can fill them in without knowing this layout.
 */
class ProductItemViewHolder(
    val binding: ProductItemBinding,
    lifecycleOwner: LifecycleOwner
) : AbstractProductView(binding.root.context, lifecycleOwner) {
    override val charWrapTextView: CharWrapTextView = binding.productTitleTextView

    override val discountPercentTextView: TextView = binding.discountPercentTextView

    override val cardBenefitTextView: TextView = binding.cardBenefitTextView

    override val item19ImageView: ImageView = binding.imgItem19

    override val purchaseDateTextView: TextView = binding.tvPurchaseDate

    override val reactionTextView: TextView = binding.reactionTextView

    override val originPriceContainer: View = binding.originPriceContainer

    override val rentalPriceLabelView: View = binding.rentalPriceLabelView

    override val extraFlagContainer: ProductUnitFlagView = binding.extraFlagContainer

    override val originPriceDimLineView: View = binding.originPriceDimLineView

    override val rRatedContainer: View = binding.rRatedContainer

    override val reviewCountTextView: TextView = binding.reviewCountTextView

    override val emblemImageView: ImageView = binding.emblemImage

    override val originPriceTextView: TextView = binding.originPriceTextView

    override val discountPriceTextView: TextView = binding.discountPriceTextView

    /**
     * The title views come from the nested titleLayout, not the root binding.
     */
    override val titleTextView: TextView = binding.titleLayout.titleTextView

    override val titleContainer: View = binding.titleLayout.root

    override val originPriceUnitWon: TextView = binding.originPriceUnitWon

    override val reviewContainer: View = binding.reviewContainer

    override val contentTypeIcon: ImageView = binding.contentTypeIcon

    override val productImageView: ImageView = binding.productImageView

    override val discountPriceUnitWon: TextView = binding.discountPriceUnitWon

    override val consultingLabelView: TextView = binding.consultingLabelView

    override val alcoholItem19ImageView: ImageView = binding.imgAlcoholItem19

    override val salesFlagContainer: ProductUnitFlagView = binding.salesFlagContainer

    override val itemRootView: View = binding.root

    override val reviewScoreTextView: TextView = binding.reviewScoreTextView

    /**
     * The presenter is built on the first getPresenter call and reused for the life of this
     * holder.
     */
    private val presenterLazy = lazy { createPresenter() }

    override fun getPresenter(): CartActionListener {
        return presenterLazy.value
    }

    /**
     * Each direct call builds a new presenter. Only getPresenter caches one.
     */
    fun createPresenter(): CartActionListener {
        return ProductItemViewHolder2(binding, this)
    }
}
