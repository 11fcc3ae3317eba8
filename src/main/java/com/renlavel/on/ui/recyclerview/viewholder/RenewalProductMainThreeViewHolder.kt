/*
 * Lays out a fixed-size product card and hands its views to the ProductViewHolder base through
 * overridden properties and matching getter methods. The constructor width sets the card's width,
 * and its height is that width plus 113 dp. An inner decorator, created at construction, is
 * returned as the presenter. It sizes the product image square, at 106 dp by default or, when
 * useFixedSize is set, at a column width that it computes once and caches in the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.RenewalProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductRenewalMainThreeBinding
import kotlin.math.roundToInt
import product.item.CartActionListener
import product.item.ProductViewHolder
import product.item.SizedProductItemView as RenewalProductMainThreeItemViewDecorator

class RenewalProductMainThreeViewHolder(
    val binding: ProductRenewalMainThreeBinding,
    width: Int
) : ProductViewHolder(binding.root) {

    val rootView: View                                = binding.root
    val productImageView: ImageView                   = binding.productImageView
    val rRatedContainer: View                         = binding.rRatedContainer
    val imgItem19: ImageView                          = binding.imgItem19
    val imgAlcoholItem19: ImageView                   = binding.imgAlcoholItem19
    val salesFlagContainer: RenewalProductUnitFlagView = binding.salesFlagContainer
    val brandNameTextView: CharWrapTextView           = binding.brandNameTextView
    val productNameTextView: CharWrapTextView         = binding.productNameTextView
    val priceContainer: View                          = binding.priceContainer
    val priceTextView: TextView                       = binding.priceTextView
    val discountPercentTextView: TextView             = binding.discountPercentTextView
    val rentalPriceLabelView: View                    = binding.rentalPriceLabelView
    val consultingLabelView: TextView                 = binding.consultingLabelView
    val extraFlagsView: FlexibleFlagsView             = binding.extraFlagsView

    /**
     * Built during construction; as an inner class it reads useFixedSize and the width cache of
     * this holder.
     */
    private val decorator: CartActionListener = createDecorator()
    /**
     * At density 3.0 this is 339 px added below the square width.
     */
    private val extraHeight: Int = (113 * Resources.getSystem().displayMetrics.density).roundToInt()
    /**
     * Read on each image size request, so a change applies the next time the decorator asks for a
     * size.
     */
    var useFixedSize: Boolean = false

    /**
     * Null until resolveItemWidth first runs; after that it is never cleared.
     */
    private var cachedWidth: Int? = null

    init {
        // The item view must already have MarginLayoutParams or the cast fails; width 300 gives a
        // height of 300 plus extraHeight. The params are reassigned so the view picks up the new
        // size.
        applyItemWidth(width)
    }

    private fun createDecorator(): CartActionListener =
        ProductMainThreeItemDecorator(itemView.context)

    private fun applyItemWidth(width: Int) {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.width = width
            it.height = width + extraHeight
        }.let { itemView.layoutParams = it }
    }

    // Computed once by the decorator, then reused.
    private fun resolveItemWidth(): Int {
        cachedWidth?.let { return it }
        // The cast holds because decorator is always a ProductMainThreeItemDecorator, which
        // extends the aliased SizedProductItemView.
        return (getViewDecorator() as RenewalProductMainThreeItemViewDecorator).calculateColumnWidth(itemView.context).also {
            cachedWidth = it
        }
    }

    private inner class ProductMainThreeItemDecorator(context: Context) :
        RenewalProductMainThreeItemViewDecorator(context, this@RenewalProductMainThreeViewHolder) {
        /**
         * Width and height take the same value, so the image is square; at density 2.0 the default
         * is 212 px.
         */
        override fun getImageWidth(): Int =
            if (useFixedSize) resolveItemWidth() else (106 * Resources.getSystem().displayMetrics.density).roundToInt()
        override fun getImageHeight(): Int =
            if (useFixedSize) resolveItemWidth() else (106 * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    override fun getPresenter(): CartActionListener = decorator

    /**
     * The var overrides take these views once, at construction; the two get-only overrides read
     * the binding fields each time.
     */
    override var charWrapTextView: CharWrapTextView? = productNameTextView
    override var discountRateTextView: TextView? = discountPercentTextView
    override var adultOnlyImageView: ImageView? = imgItem19
    override var flexibleFlagsView: FlexibleFlagsView? = extraFlagsView
    override var rentalPriceTagView: View? = rentalPriceLabelView
    override val ageLimitCoverView: View?
        get() = rRatedContainer
    override var brandLabelTextView: CharWrapTextView? = brandNameTextView
    override var salePriceTextView: TextView? = priceTextView
    override val thumbnailImageView: ImageView?
        get() = productImageView
    override var priceRowView: View? = priceContainer
    override var consultingLabelTextView: TextView? = consultingLabelView
    override var renewalProductUnitFlagView: RenewalProductUnitFlagView? = salesFlagContainer
    override var alcoholAdultOnlyImageView: ImageView? = imgAlcoholItem19

    /**
     * These getters return the same views as the overrides above, for callers that use method
     * calls.
     */
    fun getProductNameView(): CharWrapTextView? = productNameTextView

    fun getDiscountRateView(): TextView? = discountPercentTextView

    fun getAdultImageView(): ImageView? = imgItem19

    fun getViewDecorator(): CartActionListener? = decorator

    /**
     * JvmName keeps this method from clashing on the JVM with the getter generated for the
     * flexibleFlagsView property.
     */
    @JvmName("getFlexibleFlagsViewOfHolder")
    fun getFlexibleFlagsView(): FlexibleFlagsView? = extraFlagsView

    fun getRentalLabelView(): View? = rentalPriceLabelView

    fun getRatedContainerView(): View? = rRatedContainer

    fun getBrandNameView(): CharWrapTextView? = brandNameTextView

    fun getPriceView(): TextView? = priceTextView

    fun getProductImage(): ImageView? = productImageView

    fun getPriceLayout(): View? = priceContainer

    fun getConsultingView(): TextView? = consultingLabelView

    /**
     * JvmName keeps this method from clashing on the JVM with the getter generated for the
     * renewalProductUnitFlagView property.
     */
    @JvmName("getRenewalProductUnitFlagViewOfHolder")
    fun getRenewalProductUnitFlagView(): RenewalProductUnitFlagView? = salesFlagContainer

    fun getAlcoholImageView(): ImageView? = imgAlcoholItem19

    @JvmName("getContainerViewOfHolder")
    fun getContainerView(): View? = rootView
}
