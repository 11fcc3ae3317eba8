/*
 * Price block that renders a ProductPriceState as a discount rate badge, an original price and a
 * sale price with its unit. Either bindData overload stores the state in mData and then runs the
 * original price step and the sale price step. Each step shows or hides its own layout based on
 * null and equality checks.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import app.product.state.ProductPriceState
import app.product.state.ProductDiscountUtils
import app.ui.binding.PriceCustomViewBinding
import app.util.formatNumber
import com.renlavel.R

@StabilityInferred(parameters = 0)
class ProductDetailPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseItemView(context, attrs, defStyleAttr) {

    private val binding: PriceCustomViewBinding = PriceCustomViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Converts 16 dp to pixels with the system display density; at density 3.0 this gives 48
        // px on every side.
        val paddingDp = 16
        val padding = (paddingDp * Resources.getSystem().displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun bindData(data: Any) {
        // Throws for any type other than ProductPriceState.
        bindData(data as ProductPriceState)
    }
    /**
     * Last state passed to bindData, stored before the views are updated.
     */
    var mData: ProductPriceState? = null

    fun bindData(productPriceState: ProductPriceState) {
        mData = productPriceState;
        bindPrices(productPriceState)
    }

    private fun bindPrices(productPriceState: ProductPriceState?) {
        setOriginPriceInfo(productPriceState)
        setSalePriceInfo(productPriceState)
    }

    private fun setOriginPriceInfo(productPriceState: ProductPriceState?) {
        // The rate is computed from productName. The badge shows only when productName is non-null
        // and the rate is above 0.
        val rate = ProductDiscountUtils.calculateDiscountRate(productPriceState?.productName)
        if (productPriceState?.productName != null && rate > 0) {
            binding.discountRateBig.text = "$rate%"
            binding.discountRateBig.visibility = VISIBLE
        } else {
            binding.discountRateBig.visibility = GONE
        }
        // Example: a base price of 10000 with a discount price of 8000 shows the formatted 10000.
        // Equal prices or a null base price hide the original price.
        if (productPriceState?.basePrice != null && productPriceState.discountPrice != productPriceState.basePrice) {
            binding.originPrice.text = formatNumber(productPriceState.basePrice)
            binding.layoutOriginPrice.visibility = VISIBLE
        } else {
            binding.layoutOriginPrice.visibility = GONE
        }
    }

    private fun setSalePriceInfo(productPriceState: ProductPriceState?) {
        // A null discount price hides the whole sale layout and leaves the unit text unchanged.
        // Otherwise, bundle products get the bundle unit string and all others get the normal
        // price unit.
        if (productPriceState?.discountPrice != null) {
            binding.salePrice.text = formatNumber(productPriceState.discountPrice)
            binding.layoutSalePrice.visibility = VISIBLE
            binding.priceUnitWon.text =  if(productPriceState.isBundleProduct) context.getString(R.string.price_unit_bundle) else context.getString( R.string.price_unit)
        } else {
            binding.layoutSalePrice.visibility = GONE
        }
    }

}
