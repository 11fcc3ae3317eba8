/*
 * Shows one product in a combination deal list by handing its binding's views to
 * BaseProductItemViewHolder, which fills them through productItemViewDecorator. The decorator
 * built here requests a square product image 85 dp wide and turns off the horizontal-image check.
 * When the row is tapped, it sends the click analytics event and then opens the product detail
 * screen with the product's identifiers. Creator inflates the binding and builds the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renlavel.on.databinding.ViewDealProductCombOneItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.BaseProductItemViewDecorator
import com.renlavel.on.ui.IProductItemDecorator
import com.renlavel.on.ui.model.ProductItem
import com.renlavel.on.ui.recyclerview.BaseProductItemViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class DealProductCombOneItemHolder (
    itemView: View,
    private val mBinding: ViewDealProductCombOneItemBinding
) : BaseProductItemViewHolder(itemView) {
    /**
     * Each overridden view is a view from the binding that the base holder and decorator fill in;
     * the binding owns all of them.
     */
    override val productImageView: ImageView = mBinding.productImageView
    override val productTitleView: TextView = mBinding.productTitleTextView

    override val originPriceView: TextView = mBinding.originPriceTextView
    override val originPriceUnitWonView: TextView = mBinding.originPriceUnitWon
    override val originPriceDimLineView: View = mBinding.originPriceDimLineView

    override val discountPercentView: TextView = mBinding.discountPercentTextView
    override val discountPriceView: TextView = mBinding.discountPriceTextView
    override val discountPriceUnitWonView: TextView = mBinding.discountPriceUnitWon

    override val consultingTextView: TextView = mBinding.consultationProductTextView

    override val rentalLabelView: View = mBinding.rentalPriceLabelView

    /**
     * This line comes before imageSize, so imageSize is still 0 while the decorator is being
     * built; getProductImageCustomSize reads imageSize only when it is called, and it sees the
     * real value only after construction finishes.
     */
    override val productItemViewDecorator: IProductItemDecorator = makeProductItemDecorator()

    /**
     * Converts 85 dp to pixels with the system display density; for example, a density of 3.0
     * gives 255, and the image size string becomes "255x255".
     */
    private val imageSize: Int = (85 * Resources.getSystem().displayMetrics.density).toInt()

    override fun makeProductItemDecorator(): IProductItemDecorator {
        return object : BaseProductItemViewDecorator(itemView.context, this) {
            override fun getProductImageCustomSize(): String = "${imageSize}x${imageSize}"

            override fun checkHorizontalImage(): Boolean = false
            /**
             * Sends the root-view click event first, then moves to the product detail screen.
             */
            override fun onRootViewClick(data: ProductItem) {
                sendRootViewClickGA(data)
                Mover.move(
                    Mover.Params(
                        context = context ,
                        type = LandingType.PRODUCT_DETAIL
                    ).apply {
                        // Missing seller item, seller product or product numbers are passed as
                        // empty strings; slTypCd is passed as it is.
                        sitmNo = data.sellerItemNumber ?: ""
                        spdNo = data.sellerProductNumber ?: ""
                        pdNo = data.productNumber ?: ""
                        slTypCd = data.sellTypeCode

                        // The product image view is set as the transition source view only when
                        // imageUrl is non-null; transitionAnimation is turned on in both cases.
                        if (imageUrl != null) {
                            sourceView = this@DealProductCombOneItemHolder.productImageView
                        }
                        transitionAnimation = true
                    }
                )
            }
        }
    }

    /**
     * Inflates without attaching to the parent; viewModelFactory is not used by this holder.
     */
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = ViewDealProductCombOneItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DealProductCombOneItemHolder(binding.root, binding)
        }
    }
}
