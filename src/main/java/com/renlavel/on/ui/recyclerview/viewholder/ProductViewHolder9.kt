/*
 * A product row holder that exposes the views of a ProductListItemBinding to the ProductViewHolder
 * base class through overridden properties. It also exposes them through plain getters. bind only
 * records the ProductEntity and leaves the rest to the base class. The presenter is a FlagsConfig
 * created during construction. It fixes the product image at 82 dp square and picks the ONE_HALF
 * flag column layout.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.RenewalProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductListItemBinding
import params.ViewHolderParams
import product.item.CartActionListener
import product.item.ProductItemPresenter
import product.item.ProductItemPresenter2
import product.item.ProductViewHolder
import kotlin.math.roundToInt

class ProductViewHolder9(private val binding: ProductListItemBinding, private val listener: ViewHolderParams?) :
    ProductViewHolder(binding.root) {

    private val rootView: View = itemView
    private val productImageView: ImageView = binding.productImageView
    private val brandTextView: CharWrapTextView = binding.brandTextView
    private val officialLabelView: TextView = binding.tvOfficialLabel
    private val productTitleView: CharWrapTextView = binding.productTitleTextView
    private val discountPercentView: TextView = binding.discountPercentTextView
    private val discountPriceView: TextView = binding.discountPriceTextView

    private val salesFlagContainer: RenewalProductUnitFlagView = binding.salesFlagContainer

    private val consultingLabelView: TextView = binding.consultingLabelView

    private val rRatedContainer: View = binding.rRatedContainer
    private val itemImageView: ImageView = binding.imgItem19
    private val alcoholImageView: ImageView = binding.imgAlcoholItem19

    private val extraFlagsView: FlexibleFlagsView = binding.extraFlagsView
    /**
     * Built during construction, after the view fields above, so FlagsConfig gets a holder whose
     * private view fields are already set.
     */
    private val flagsConfig: ProductItemPresenter = createFlagsConfig()

    private var product: ProductEntity? = null

    override fun getPresenter(): CartActionListener = flagsConfig
    /**
     * thumbnailImageView and ageLimitCoverView are getter-only. The var overrides below can be
     * reassigned, but that does not change what the get…() methods return, because those read the
     * private vals.
     */
    override val thumbnailImageView: ImageView?
        get() = productImageView
    override var brandLabelTextView: CharWrapTextView? = brandTextView
    override var officialLabelTextView: TextView? = officialLabelView
    override var charWrapTextView: CharWrapTextView? = productTitleView
    override var discountRateTextView: TextView? = discountPercentView
    override var salePriceTextView: TextView? = discountPriceView
    override var renewalProductUnitFlagView: RenewalProductUnitFlagView? = salesFlagContainer
    override var consultingLabelTextView: TextView? = consultingLabelView
    override val ageLimitCoverView: View?
        get() = rRatedContainer
    override var adultOnlyImageView: ImageView? = itemImageView
    override var alcoholAdultOnlyImageView: ImageView? = alcoholImageView
    override var flexibleFlagsView: FlexibleFlagsView? = extraFlagsView

    fun getRootView(): View {
        return rootView
    }

    fun getProductImageView(): ImageView {
        return productImageView
    }

    fun getBrandTextView(): CharWrapTextView {
        return brandTextView
    }

    fun getCorporateLabelView(): TextView? {
        return officialLabelView
    }

    fun getProductTitleView(): CharWrapTextView {
        return productTitleView
    }

    fun getDiscountPercentView(): TextView {
        return discountPercentView
    }

    fun getDiscountPriceView(): TextView {
        return discountPriceView
    }

    fun getSalesFlagContainer(): RenewalProductUnitFlagView {
        return salesFlagContainer
    }

    fun getConsultingLabelView(): TextView? {
        return consultingLabelView
    }

    fun getRRatedContainer(): View {
        return rRatedContainer
    }

    fun getItemImageView(): ImageView {
        return itemImageView
    }

    fun getAlcoholImageView(): ImageView? {
        return alcoholImageView
    }

    fun getExtraFlagsView(): FlexibleFlagsView? {
        return extraFlagsView
    }

    fun getFlagsConfig(): ProductItemPresenter? {
        return flagsConfig
    }

    /**
     * Called once from the flagsConfig initializer. Each call creates a new presenter bound to
     * this holder and its context.
     */
    fun createFlagsConfig(): ProductItemPresenter {
        return FlagsConfig(this, itemView.context)
    }

    override fun bind(data: Any?, position: Int): Boolean {
        // Data of any other type sets product to null, but the original data still goes to the
        // base bind.
        product = (data as? ProductEntity)

        return super.bind(data, position)
    }

    class FlagsConfig(
        itemHolder: ProductViewHolder9?,
        context: Context?
    ) : ProductItemPresenter2(context!!, itemHolder!!) {

        private val minSizePx: Int
        private val maxSizePx: Int

        init {
            val minSize = 82
            val maxSize = 82
            // Uses the system display density, not the context's resources. Example: density 2.625
            // gives 82 × 2.625 = 215.25, which rounds to 215 px for both dimensions.
            minSizePx = (minSize * Resources.getSystem().displayMetrics.density).roundToInt()
            maxSizePx = (maxSize * Resources.getSystem().displayMetrics.density).roundToInt()
        }

        override fun getImageHeight(): Int {
            return maxSizePx
        }

        override fun getImageWidth(): Int {
            return minSizePx
        }

        override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType {
            // Always ONE_HALF for this row type.
            return FlexibleFlagsView.ColumnType.ONE_HALF
        }
    }
}
