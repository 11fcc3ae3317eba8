/*
 * Checks which parts of the product page's price block show for a given discount rate, list price
 * and sale price. Each case builds a fresh price view, fills it through `toPriceInfo`, and then
 * reads the view's children through its view binding.
 */
package com.renlavel.on.product.ui.view.customview

import android.app.Activity
import android.view.View
import app.ui.binding.PriceCustomViewBinding
import com.renlavel.on.ui.model.ProductInitialInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import product.display.toPriceInfo

/** The product page's price block, filled from the price the list showed (the page's first frame). */
@RunWith(RobolectricTestRunner::class)
class ProductDetailPriceViewTest {

    /**
     * A bare activity set up by Robolectric, used only as the views' context.
     */
    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Binds the price to a new view, then wraps that same view in `PriceCustomViewBinding` so the
     * test can read its child views by name.
     */
    private fun show(info: ProductInitialInfo): PriceCustomViewBinding {
        val view = ProductDetailPriceView(screen)
        view.bindData(info.toPriceInfo())
        return PriceCustomViewBinding.bind(view)
    }

    @Test
    fun rateOriginAndSalePriceShowOnlyWhenTheyTellSomething() {
        show(ProductInitialInfo(discountRate = "21%", originPrice = "189000", salesPrice = 149000)).apply {
            assertEquals("21%", discountRateBig.text.toString())
            // The raw "189000" is shown with thousands grouping as "189,000".
            assertEquals("189,000", originPrice.text.toString())
            assertEquals("149,000", salePrice.text.toString())
            assertEquals("won", priceUnitWon.text.toString())
        }
        // No discount: neither the rate nor a struck-out price.
        show(ProductInitialInfo(discountRate = "0%", originPrice = "149000", salesPrice = 149000)).apply {
            assertEquals(View.GONE, discountRateBig.visibility)
            assertEquals(View.GONE, layoutOriginPrice.visibility)
            assertEquals(View.VISIBLE, layoutSalePrice.visibility)
        }
        // Only a list price known: it shows alone.
        show(ProductInitialInfo(discountRate = null, originPrice = "59000", salesPrice = null)).apply {
            assertEquals(View.GONE, discountRateBig.visibility)
            assertEquals("59,000", originPrice.text.toString())
            assertEquals(View.GONE, layoutSalePrice.visibility)
        }
    }
}
