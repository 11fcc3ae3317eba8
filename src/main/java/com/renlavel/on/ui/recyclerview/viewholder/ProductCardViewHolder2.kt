/*
 * Binds a product card by pairing the generic ProductViewHolder with this layout: each override
 * hands one view from ProductItemBinding to the base class, and the inner ProductCardDelegate does
 * the sizing and theming. The delegate is created once per holder and returned as its presenter.
 * In every bind step it lets the base SizedProductItemView run first and then adjusts the result:
 * theme text colours, a tint on adult products, density-based flag sizes, and a smaller benefit
 * price row for large amounts.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.list.getColor
import app.ui.binding.ProductItemBinding
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01Theme
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.RenewalProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import kotlin.math.roundToInt
import product.display.ProductItem
import product.item.CartActionListener
import product.item.ProductViewHolder
import product.item.SizedProductItemView

class ProductCardViewHolder2(
    private val binding: ProductItemBinding,
    private val theme: PdBnN01Theme
) : ProductViewHolder(binding.root) {

    private val rootView: View = binding.root
    private val productImageView: ImageView = binding.productImageView
    private val rRatedContainer: View = binding.rRatedContainer
    private val imgItem19: ImageView = binding.imgItem19
    private val imgAlcoholItem19: ImageView = binding.imgAlcoholItem19
    private val salesFlagContainer: RenewalProductUnitFlagView = binding.salesFlagContainer
    private val brandNameTextView: CharWrapTextView = binding.brandNameTextView
    private val productNameTextView: CharWrapTextView = binding.productNameTextView
    private val priceContainer: View = binding.priceContainer
    private val discountPercentTextView: TextView = binding.discountPercentTextView
    private val priceTextView: TextView = binding.priceTextView
    private val rentalPriceLabelView: View = binding.rentalPriceLabelView
    private val consultingLabelView: TextView = binding.consultingLabelView
    private val maxBenefitPriceContainer: View = binding.maxBenefitPriceContainer
    private val maxBenefitPriceTextView: TextView = binding.maxBenefitPriceTextView
    private val extraFlagsView: FlexibleFlagsView = binding.extraFlagsView

    /**
     * The overrides below only map binding views onto the base class's names, some under different
     * names (imgItem19 is adultOnlyImageView, productNameTextView is charWrapTextView), so a
     * layout change must keep these pairings right.
     */
    override var renewalProductUnitFlagView: RenewalProductUnitFlagView? = salesFlagContainer

    /**
     * Built once while the holder is constructed and returned unchanged by getPresenter, so all
     * binds for this holder go through the same delegate instance.
     */
    private val itemPresenter: CartActionListener = delegate()
    override fun getPresenter(): CartActionListener = itemPresenter
    fun delegate(): CartActionListener = ProductCardDelegate(itemView.context)

    override var consultingLabelTextView: TextView? = consultingLabelView

    override var rentalPriceTagView: View? = rentalPriceLabelView

    override var benefitPriceTextView: TextView? = maxBenefitPriceTextView

    override var salePriceTextView: TextView? = priceTextView

    override var priceRowView: View? = priceContainer

    override var discountRateTextView: TextView? = discountPercentTextView

    override var alcoholAdultOnlyImageView: ImageView? = imgAlcoholItem19

    override var adultOnlyImageView: ImageView? = imgItem19

    override var benefitPriceGroupView: View? = maxBenefitPriceContainer

    override val thumbnailImageView: ImageView
        get() = productImageView

    override val ageLimitCoverView: View
        get() = rRatedContainer

    override val containerView: View
        get() = rootView

    override var charWrapTextView: CharWrapTextView? = productNameTextView

    override var flexibleFlagsView: FlexibleFlagsView? = extraFlagsView

    override var brandLabelTextView: CharWrapTextView? = brandNameTextView

    inner class ProductCardDelegate(context: Context) : SizedProductItemView(context, this@ProductCardViewHolder2) {
        val compactMaxWidth: Int
        val defaultMaxWidth: Int

        /**
         * Both widths come from the same 104 dp value scaled by the system display density, for
         * example 104 × 3.0 = 312 px, so they are always equal.
         */
        init {
            val imageSize = 104f
            defaultMaxWidth = (Resources.getSystem().displayMetrics.density * imageSize).roundToInt()
            compactMaxWidth = (imageSize * Resources.getSystem().displayMetrics.density).roundToInt()
        }
        val defaultTextSize = 14f
        val compactTextSize = 12f

        // 높이 관련
        val defaultBenefitHeight = (18f * Resources.getSystem().displayMetrics.density).roundToInt()
        val compactBenefitHeight = (16f * Resources.getSystem().displayMetrics.density).roundToInt()
        /**
         * Benefit prices at or above this value switch the benefit row to the compact height and
         * text size.
         */
        private val priceThreshold = 1_000_000

        override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType {
            return FlexibleFlagsView.ColumnType.TWO_HALF_COMPACT
        }

        /**
         * Width and height both resolve to the 104 dp pixel value, so the base class always gets a
         * square thumbnail size.
         */
        override fun getImageWidth(): Int {
            return compactMaxWidth
        }

        override fun getImageHeight(): Int {
            return defaultMaxWidth
        }

        /**
         * The base bind runs first and the theme colours are applied after it, so these colours
         * replace whatever the base set. The tint is applied only to adult products.
         */
        override fun bindData(data: ProductItem) {
            super.bindData(data)
            binding.apply {
                if (data.validateAdultProduct()) {
                    AdultImageUtils.applyThemeTint(productImageView, theme)
                }
                brandNameTextView.setTextColor(getColor(itemView.context,theme.textColor))
                productNameTextView.setTextColor(getColor(itemView.context,theme.productNameTextColor))
                priceTextView.setTextColor(getColor(itemView.context,theme.textColor))
            }
        }

        override fun bindFlags(data: ProductItem) {

            // The config must be set before super.bindFlags so the flags are built with it. Sizes
            // are truncated rather than rounded, for example 17 × 2.625 = 44.625 gives 44 px.
            extraFlagsView.flagItemConfig = FlexibleFlagsView.FlagItemConfig(
                itemHeight = (17f * Resources.getSystem().displayMetrics.density).toInt(),
                itemTextSize = (10f * Resources.getSystem().displayMetrics.density).toInt(),
                verticalGap = (2f * Resources.getSystem().displayMetrics.density).toInt(),
                isDarkTheme = theme == PdBnN01Theme.DARK
            )
            super.bindFlags(data)
        }

        override fun bindBenefitPrice(data: ProductItem) {
            super.bindBenefitPrice(data)

            val benefitView = maxBenefitPriceContainer
            // The base call decides whether the benefit row is shown, and a hidden row is left as
            // it is.
            if (benefitView.visibility != View.VISIBLE) return

            // 데이터 가져오기
            val priceValue = data.maxBenefitPriceValue
            // A missing price counts as 0 and so stays on the default size. For example, 1,250,000
            // reaches the threshold and gets the compact size.
            val isLargePrice = (priceValue?.toInt() ?: 0) >= priceThreshold

            // 높이 조정
            val targetHeight = if (isLargePrice) compactBenefitHeight else defaultBenefitHeight
            // Both branches set the height on every bind, so a recycled holder never keeps the
            // compact size from a previous item. Reassigning layoutParams makes the change take
            // effect.
            benefitView.layoutParams = benefitView.layoutParams.apply {
                height = targetHeight
            }

            // 텍스트 크기 조정
            maxBenefitPriceTextView.apply {
                val targetSize = if (isLargePrice) compactTextSize else defaultTextSize
                // DIP units are not scaled by the user's font size setting, so the text is 12 or
                // 14 dp no matter what that setting is.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, targetSize)
            }
        }

    }


}
