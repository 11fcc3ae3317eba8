/*
 * Renders one cell of an infinite product list as either a single product card or a block of up to
 * five brand entries, depending on which of the two the data carries. setData chooses the mode,
 * fills the matching container through the private setters and registers an impression tracker
 * when the data allows it. A tap on the root opens the product page if there is one and always
 * sends a select-promotion event. The host can pause or resume the reaction animation, and both
 * calls do nothing unless a reaction is showing.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse
import com.renlavel.on.retrofit.model.RawProductItem
import app.ui.binding.ProductInfinityItemViewBinding
import com.renlavel.on.ext.loadImage
import extensions.orDefault
import extensions.toCountText
import product.display.openProductDetail as moveProductPage
import util.orZero
import com.renlavel.on.util.toIntOrZero
import utils.toPriceText

@StabilityInferred(parameters = 0)
class ProductInfinityItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ProductInfinityItemViewBinding = ProductInfinityItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the last data given to setData, and the tap handler reads it.
     */
    private var itemData: ProductInfinityResponse.DataX? = null
    /**
     * Fixed slots for brand results. setBrandListItem fills them by index, so a sixth result or
     * beyond is never shown.
     */
    private val itemViews = listOf(binding.brandView1, binding.brandView2, binding.brandView3, binding.brandView4,binding.brandView5)

    init {
        binding.root.setOnClickListener { onItemClick(it) }
    }

    private fun setBrandName(brandName: String?) {
        binding.brandNameTextView.apply {
            if (brandName.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = brandName
            }
        }
    }

    /**
     * A bundle item gets the bundle unit string and anything else gets the plain price unit.
     */
    fun setPriceUnit(view: TextView, isBundle: Boolean) {
        view.text = if (isBundle) {
            view.context.getString(R.string.bundle_price_unit)
        } else {
            view.context.getString(R.string.price_unit)
        }
    }

    /**
     * Each branch sets the visibility of all five price views, so nothing shown by an earlier call
     * stays visible. The rental check runs before the consulting check, so a consulting item with
     * shouldShowRentalPrice true still shows the monthly rental price.
     */
    fun setPriceInfo(
        salesPrice: String?, discountRate: String?, monthlyRentalPrice: String?,
        isBundle: Boolean, shouldShowRentalPrice: Boolean, sellTypeCode: String?
    ) {
        if (shouldShowRentalPrice) {
            binding.apply {
                rentalPriceLabelView.visibility = View.VISIBLE
                discountPriceTextView.visibility = View.VISIBLE
                discountPriceUnitWon.visibility = View.VISIBLE

                consultingLabelView.visibility = View.GONE
                discountPercentTextView.visibility = View.GONE

                discountPriceTextView.text = monthlyRentalPrice
                setPriceUnit(discountPriceUnitWon, isBundle)
            }
        } else if (sellTypeCode == "CNSL") {
            binding.apply {
                consultingLabelView.visibility = View.VISIBLE

                rentalPriceLabelView.visibility = View.GONE
                discountPriceTextView.visibility = View.GONE
                discountPriceUnitWon.visibility = View.GONE
                discountPercentTextView.visibility = View.GONE
            }
        } else {
            binding.apply {
                discountPriceTextView.visibility = View.VISIBLE
                discountPriceUnitWon.visibility = View.VISIBLE

                consultingLabelView.visibility = View.GONE
                rentalPriceLabelView.visibility = View.GONE

                // Only the sale price is formatted here, while the rental branch shows
                // monthlyRentalPrice as it arrives.
                discountPriceTextView.text = salesPrice.toPriceText()
                setPriceUnit(discountPriceUnitWon, isBundle)

                // The badge appears only for a positive rate. For example "15" shows it and "0"
                // hides it.
                if (discountRate.toIntOrZero() > 0) {
                    discountPercentTextView.visibility = View.VISIBLE
                    discountPercentTextView.text = context.getString(R.string.percent_format, discountRate)
                    // The spoken description puts the discount prefix string in front of the same
                    // formatted percent that is displayed.
                    discountPercentTextView.contentDescription = context.getString(R.string.tts_product_discount_percent) + context.getString(R.string.percent_format, discountRate)
                } else {
                    discountPercentTextView.visibility = View.GONE
                }
            }
        }
    }

    fun setProductImage(imageUrl: String?, isAdult: Boolean, isAlcohol: Boolean) {
        val finalImageUrl = imageUrl.orEmpty().takeIf { it.isNotEmpty() }?.plus("/dims/resizef/450x450").orEmpty()
        // When isAdult is true the overlay container is hidden and the product image is shown with
        // the dim filter.
        if (isAdult) {
            binding.apply {
                containerItem19.visibility = View.GONE
                productImageView.visibility = View.VISIBLE
                productImageView.setColorFilter(ContextCompat.getColor(context, R.color.product_dim))
                productImageView.loadImage(finalImageUrl)
            }
        } else {
            // In both non-adult branches the overlay container shows, and isAlcohol decides which
            // of its two icons is visible.
            binding.containerItem19.visibility = View.VISIBLE
            if (isAlcohol) {
                binding.apply {
                    productImageView.visibility = View.VISIBLE
                    // Clears any dim filter left over from an earlier adult bind before the image
                    // loads again.
                    productImageView.clearColorFilter()
                    productImageView.loadImage(finalImageUrl)
                    imgItem19.visibility = View.GONE
                    imgAlcoholItem19.visibility = View.VISIBLE
                }
            } else {
                binding.apply {
                    productImageView.visibility = View.GONE
                    imgItem19.visibility = View.VISIBLE
                    imgAlcoholItem19.visibility = View.GONE
                }
                // ImageView is hidden, no need to load image
            }
        }
    }

    /**
     * The flag needs both a type and a value. Type "P" gets a dark translucent background with
     * white text, and any other type gets a stroked white background with black text.
     */
    fun setRecoFlag(recoType: String?, recoFlagVal: String?) {
        binding.recoFlagTextView.apply {
            if (recoType.isNullOrEmpty() || recoFlagVal.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                if (recoType == "P") {
                    setBackgroundResource(R.color.black_alpha70)
                    setTextColor(ContextCompat.getColor(context, R.color.white1))
                } else {
                    setBackgroundResource(R.drawable.shape_stroke_black1_solid_white1)
                    setTextColor(ContextCompat.getColor(context, R.color.black1))
                }
                text = recoFlagVal
            }
        }
    }

    fun setReviewInfo(reviewScore: Float?, reviewCount: Int?) {
        // The review row shows only when the count is above zero. A null score then shows as empty
        // text.
        if (reviewCount.orZero() > 0) {
            binding.reviewContainer.visibility = View.VISIBLE
            binding.reviewScoreTextView.text = reviewScore?.toString().orEmpty()
            binding.reviewCountTextView.text = reviewCount.orDefault().toCountText()
        } else {
            binding.reviewContainer.visibility = View.GONE
        }
    }

    private fun setReaction(reaction: String?) {
        binding.reactionContainer.apply {
            if (reaction.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                binding.reactionTextView.text = reaction
            }
        }
    }

    /**
     * Maps one product onto every part of the card. A sell type of "BNDL" marks a bundle for the
     * price unit, and the brand name and flag value are trimmed first.
     */
    private fun setProductItem(item: RawProductItem) {
        setProductImage(
            item.imgFullUrl, item.validateAdultProduct(), item.isAlcoholCategory
        )
        setBrandName(item.brand?.trim())
        setRecoFlag(item.infinityRecommType, item.infinityRecommFlagVal?.trim())
        setPriceInfo(
            item.salesPrice,
            item.discountRate,
            item.monthlyRentalPrice,
            item.sellTypeCode == "BNDL",
            item.shouldShowRentalPrice(),
            item.sellTypeCode
        )
        setReviewInfo(item.productReviewScore, item.productReviewCount)
        setReaction(item.reactionInfoData?.text?.type02)
        binding.productNameTextView.text = item.productItemName
    }

    /**
     * Runs only when enableImpression is true. It builds a view-promotion event with the product's
     * analytics JSON and attaches a new tracker to the root view.
     */
    fun trackProductImpression(data: ProductInfinityResponse.DataX?) {
        if (data?.enableImpression == true) {
            ImpressionTracker().apply {
                initImpression2(binding.root, screenName = "", theHolderName = ProductInfinityItemView::class.java.simpleName)
                setScreenFa(LotteScreenFA.Builder().apply {
                    setContextForBuilder(binding.root.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(data.moduleAnalysisJsonData)
                    setContentJsonObj(data.product?.moduleProductAnalysisJsonDataGA)
                }.build())
                setupAttachListener()
            }
        }
    }

    /**
     * The same as trackProductImpression, except that the content JSON comes from the brand area.
     */
    fun trackBrandImpression(data: ProductInfinityResponse.DataX?) {
        if (data?.enableImpression == true) {
            ImpressionTracker().apply {
                initImpression2(binding.root, screenName = "", theHolderName = ProductInfinityItemView::class.java.simpleName)
                setScreenFa(LotteScreenFA.Builder().apply {
                    setContextForBuilder(binding.root.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(data.moduleAnalysisJsonData)
                    setContentJsonObj(data.brand?.moduleAreaAnalysisJsonData)
                }.build())
                setupAttachListener()
            }
        }
    }

    private fun setBrandListItem(brand: ProductInfinityResponse.Brand) {
        binding.brandTitleTextView.text = brand.title
        // Each slot takes the result at its index, and a missing result or a null list hides the
        // slot. For example, three results show slots one to three and hide four and five.
        itemViews.forEachIndexed { index, productInfinityBrandView ->
            val result1 = brand.result?.getOrNull(index)
            result1?.let {
                productInfinityBrandView.setData(it)
                productInfinityBrandView.visibility = View.VISIBLE
            } ?: run { productInfinityBrandView.visibility = View.GONE }
        }
    }

    /**
     * Exactly one of product or brand must be present. When both are present, or neither, both
     * containers are hidden and no impression is tracked.
     */
    fun setData(data: ProductInfinityResponse.DataX?) {
        itemData = data
        val product = data?.product
        val brand = data?.brand
        if (product != null && brand == null) {
            binding.productContainer.visibility = View.VISIBLE
            binding.brandContainer.visibility = View.GONE
            setProductItem(product)
            trackProductImpression(data)
        } else if (brand != null && product == null) {
            binding.productContainer.visibility = View.GONE
            binding.brandContainer.visibility = View.VISIBLE
            setBrandListItem(brand)
            trackBrandImpression(data)
        } else {
            binding.productContainer.visibility = View.GONE
            binding.brandContainer.visibility = View.GONE
        }
    }

    /**
     * Acts only while the reaction container is visible, and setReaction hides that container when
     * there is no reaction text.
     */
    fun pauseReactionAnimation(){
        if (binding.reactionContainer.visibility == View.VISIBLE){
            binding.reactionAnimationView.pauseAnimation()
        }
    }

    fun playReactionAnimation(){
        if (binding.reactionContainer.visibility == View.VISIBLE){
            binding.reactionAnimationView.playAnimation()
        }
    }

    private fun onItemClick(view: View) {
        // Navigation happens only for product cells, so a tap on a brand-only cell opens nothing.
        itemData?.product?.let {
            it.moveProductPage(view.context)
        }

        // This event is sent on every tap, even when no product is present, in which case both
        // analytics values are null.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(view.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(itemData?.product?.moduleAnalysisJsonData)
            setContentJsonObj(itemData?.product?.moduleProductAnalysisJsonData)
        }.build().send()
    }
}
