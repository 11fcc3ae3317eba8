/*
 * Runs under Robolectric as plain JUnit tests of ProductDetailConverter. Each test builds its own
 * retrofit model objects (BasicInfoData, StckInfoData, ImgInfoData, EmblInfo,
 * ProductDetailDataModel) with only the fields the rule needs and leaves the rest at their
 * defaults. It then asserts on the status string, layout event, view-type name, emblem URL,
 * boolean or module id lists that the converter returns. No state is shared between tests, so they
 * can run in any order.
 */
package product.converter

import app.product.ImageLayoutEvent
import app.product.detail2.LinkParamsResolver
import app.product.detail2.ProductDetailCallbacks
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.EmblInfo
import com.renlavel.on.product.retrofit.model.ImgInfoData
import com.renlavel.on.product.retrofit.model.OptionInfoData
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.product.retrofit.model.OptionsItem
import com.renlavel.on.product.retrofit.model.PdModuleInfo
import com.renlavel.on.product.retrofit.model.PriceInfoData
import com.renlavel.on.product.retrofit.model.ProductDetailDataModel
import com.renlavel.on.product.retrofit.model.StckInfoData
import com.renlavel.on.ui.recyclerview.viewholder.PdMarginEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The detail converter's branches: sale state, adult and long images, price kinds and the page/purchase-layer split. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailConverterRulesTest {

    @Test
    fun saleStatusIsEndedWhenSoldOutOrOutOfStock() {
        // Both status codes are SALE here, so only the stock changes between the next three calls:
        // 3 in stock gives SALE, while 0 in stock or no stock info at all gives END.
        val sale = BasicInfoData(spdSlStatCd = "SALE", sitmSlStatCd = "SALE")
        assertEquals("SALE", ProductDetailConverter.getSaleStatus(sale, StckInfoData(stkQty = 3)))
        assertEquals("END", ProductDetailConverter.getSaleStatus(sale, StckInfoData(stkQty = 0)))
        assertEquals("END", ProductDetailConverter.getSaleStatus(sale, null))
        // A single SOUT code is enough for END even with 3 in stock, whichever of the two fields
        // carries it; the other field is left at its default.
        assertEquals("END", ProductDetailConverter.getSaleStatus(BasicInfoData(spdSlStatCd = "SOUT"), StckInfoData(stkQty = 3)))
        assertEquals("END", ProductDetailConverter.getSaleStatus(BasicInfoData(sitmSlStatCd = "SOUT"), StckInfoData(stkQty = 3)))
    }

    @Test
    fun adultImagesAreHiddenBeforeTheLayoutIsChosen() {
        // The adult flag is checked first: with both flags set, the adult limit image is shown and
        // the vertical layout is never chosen.
        assertEquals(ImageLayoutEvent.SHOW_ADULT_LIMIT_IMAGE,
            ProductDetailConverter.getImageLayoutEvent(ImgInfoData(isAdultProduct = true, isVerticalTopImage = true)))
        assertEquals(ImageLayoutEvent.SET_VERTICAL_TOP_IMAGE_LAYOUT, ProductDetailConverter.getImageLayoutEvent(ImgInfoData(isVerticalTopImage = true)))
        // Missing image info falls back to the square top-image layout.
        assertEquals(ImageLayoutEvent.SET_SQURE_TOP_IMAGE_LAYOUT, ProductDetailConverter.getImageLayoutEvent(null))
    }

    @Test
    fun priceKindFollowsTheProductType() {
        // The product type code alone picks the price view; GNRL_GNRL, the only plain general code
        // tested, gets the ordinary pd_price view.
        assertEquals("pd_price_consult", ProductDetailConverter.getPriceViewType("CNSL_CNSL"))
        assertEquals("pd_price_zero_won", ProductDetailConverter.getPriceViewType("GNRL_ZRWON"))
        assertEquals("pd_price", ProductDetailConverter.getPriceViewType("GNRL_GNRL"))
    }

    @Test
    fun anEmblemWithoutDisplayTimesShowsNoEmblem() {
        // A route, file id and display flag "Y" are all set, but with no display times the URL
        // comes back null.
        assertNull(ProductDetailConverter.getEmblemUrl(EmblInfo(emblImgRteNm = "/embl/", emblImgFileId = "E1", dpYn = "Y")))
    }

    @Test
    fun anECouponIsNotMarkedAsAUsedProduct() {
        // All the optional infos are null, the link resolver has no source, and the module list
        // starts empty; the returned flag must be false for the e-coupon type GNRL_ECPN.
        assertEquals(false, ProductDetailConverter.addAdditionalInfoModule(BasicInfoData(pdTypCd = "GNRL_ECPN"), null, null, null, LinkParamsResolver(null), ArrayList(), false))
    }

    @Test
    fun listedModulesGoToThePageAndSelectOptionsToThePurchaseLayer() {
        // Saleable with 3 in stock, with one "select" and one "radio" option list and three module
        // names, the last of which the converter does not know.
        val model = ProductDetailDataModel(
            basicInfo = BasicInfoData(spdSlStatCd = "SALE", sitmSlStatCd = "SALE"),
            priceInfo = PriceInfoData(),
            stckInfo = StckInfoData(stkQty = 3),
            optionInfo = OptionInfoData(optionList = listOf(
                OptionListData(title = "Color", output = "select", options = listOf(OptionsItem("Black", "Black"))),
                OptionListData(title = "Gift wrap", output = "radio", options = listOf(OptionsItem("Yes", "Y"))),
            )),
            moduleInfo = PdModuleInfo(listOf(PdModuleInfo.PdModuleItem("ProductTitlePrmPd"), PdModuleInfo.PdModuleItem("ProductPrice"), PdModuleInfo.PdModuleItem("NoSuchModule"))),
        )
        // The result destructures into the page model and the purchase-layer model; all three
        // boolean switches are off.
        val (page, layer) = ProductDetailConverter.convertProductDetailModel(model, ProductDetailCallbacks(), false, false, false)
        // Unknown module names add nothing; the description web view always closes the page.
        assertEquals(listOf("ProductTitlePrmPd", "ProductPrice", "PD_WEBVIEW"), page.moduleData?.map { it?.moduleId })
        // Only "select" lists become drop-downs; a radio list last widens the margin above the price to 20dp.
        assertEquals(listOf("pd_option_text_dropdown_btn", "pd_purchase_available_qty", "pd_custom_size_margin", "pd_purchase_price", "pd_purchase_total_price"),
            layer.moduleData?.map { it?.moduleId })
        // Index 2 is the pd_custom_size_margin entry from the list just checked, so its payload
        // can be cast to PdMarginEntity.
        assertEquals(20, (layer.moduleData!![2].moduleData as PdMarginEntity).height)
    }
}
