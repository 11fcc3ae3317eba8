/*
 * Builds a product detail model whose only module is ProductPrice, runs it through
 * ProductDetailConverter and binds the converted module data in the price holder that the
 * ViewHolderType registry creates. Each test then reads which price layouts are visible and what
 * price text they show. It varies the product type code, the opening amounts and the member-only
 * price flags. One FrameLayout backed by a real activity is the parent of every holder a test
 * creates.
 */
package app.product.option

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.product.detail2.ProductDetailCallbacks
import com.renlavel.R
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.OpngInfoData
import com.renlavel.on.product.retrofit.model.PdModuleInfo
import com.renlavel.on.product.retrofit.model.PriceInfoData
import com.renlavel.on.product.retrofit.model.ProductDetailDataModel
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import product.converter.ProductDetailConverter

/** The detail's price module as the page shows it: one layout per product kind, members-only prices hidden from guests. */
@RunWith(RobolectricTestRunner::class)
class ProductPriceViewTest {

    /**
     * An activity-backed parent, so the holder's layout is inflated with an activity context; it
     * is created once per test instance.
     */
    private val parent = FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get())

    /** The price row the converter makes of [basic]/[price]/[opening], bound in the registry's holder. */
    private fun priceRow(basic: BasicInfoData, price: PriceInfoData = PriceInfoData(slPrc = 189000), opening: OpngInfoData? = null): View {
        val model = ProductDetailDataModel(basicInfo = basic, priceInfo = price, opngInfo = opening,
            moduleInfo = PdModuleInfo(listOf(PdModuleInfo.PdModuleItem("ProductPrice"))))
        // The converter returns a pair. Its first part holds the converted page, and with only one
        // module given, its first entry carries the price module's state.
        val state = ProductDetailConverter.convertProductDetailModel(model, ProductDetailCallbacks(), false, false, false).first.moduleData!!.first()!!.moduleData
        val holder = ViewHolderType.PD_PRICE_VIEW_HOLDER.creator.createViewHolder(parent, null)
        // bind reports whether it took the state; the test stops here if it did not.
        assertEquals(true, holder.bind(state, 0))
        return holder.itemView
    }

    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun eachProductKindHasItsPriceLayout() {
        val normal = priceRow(BasicInfoData(pdTypCd = "GNRL_GNRL"))
        assertEquals(listOf(true, false, false, false), listOf(normal.shown(R.id.layoutNormal), normal.shown(R.id.layoutOfConsultPrice), normal.shown(R.id.layoutOfZeroPrice), normal.shown(R.id.layoutSalePrice)))
        // With the default slPrc of 189000, the normal layout shows the price with a thousands
        // separator.
        assertEquals("189,000", normal.text(R.id.originPrice))

        val consult = priceRow(BasicInfoData(pdTypCd = "CNSL_CNSL"), PriceInfoData(slPrc = 30000))
        assertEquals(listOf(false, true), listOf(consult.shown(R.id.layoutNormal), consult.shown(R.id.layoutOfConsultPrice)))
        // The consult layout shows slPrc in rentalPrice, so 30000 reads "30,000".
        assertEquals("30,000", consult.text(R.id.rentalPrice))

        // A zero-won phone plan: the device price less both subsidies.
        val zeroWon = priceRow(BasicInfoData(pdTypCd = "GNRL_ZRWON"), opening = OpngInfoData(owhPrc = 10000, sptAmt = 3000, adtnSptAmt = 2000))
        assertEquals(listOf(false, true), listOf(zeroWon.shown(R.id.layoutNormal), zeroWon.shown(R.id.layoutOfZeroPrice)))
        // 10000 less 3000 less 2000 leaves 5000, shown as "5,000".
        assertEquals("5,000", zeroWon.text(R.id.zeroPriceValue))
    }

    @Test
    fun aMembersOnlyPriceIsHiddenFromGuestsUnlessShownToAll() {
        // No member is signed in here. With dlcrtYn Y and dlcrtPrcDpYn N, the normal layout is
        // hidden and the hidden-price view shown; with dlcrtPrcDpYn Y, the normal layout returns
        // and the hidden view goes.
        val hidden = priceRow(BasicInfoData(pdTypCd = "GNRL_GNRL", dlcrtYn = "Y", dlcrtPrcDpYn = "N"))
        assertEquals(listOf(false, true), listOf(hidden.shown(R.id.layoutNormal), hidden.findViewById<View>(R.id.dealcretHiddenPriceView).visibility == View.VISIBLE))
        val open = priceRow(BasicInfoData(pdTypCd = "GNRL_GNRL", dlcrtYn = "Y", dlcrtPrcDpYn = "Y"))
        assertEquals(listOf(true, false), listOf(open.shown(R.id.layoutNormal), open.findViewById<View>(R.id.dealcretHiddenPriceView).visibility == View.VISIBLE))
    }
}
