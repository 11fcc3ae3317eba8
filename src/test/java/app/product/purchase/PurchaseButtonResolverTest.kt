/*
 * Feeds PurchaseButtonResolver.resolveStockStatus a BasicInfoData, optional delivery info and a
 * stock quantity, and checks the ButtonType it returns. The base BasicInfoData is on sale over a
 * window spanning the present. The first test varies the stock and the status and reason codes.
 * The second shows that the display setting, the end of sale and the sale or reservation window
 * decide the result ahead of stock, whether stock is zero or not.
 */
package app.product.purchase

import app.product.purchase.PurchaseButtonResolver.ButtonType
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.DlvInfoData
import com.renlavel.on.product.retrofit.model.StckInfoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which purchase button state a product's sale and stock state gives (resolveStockStatus). */
@RunWith(RobolectricTestRunner::class)
class PurchaseButtonResolverTest {

    /**
     * The base product has a sale window wide enough to hold the current time and both sale status
     * codes at SALE; fill then overrides single fields.
     */
    private fun onSale(fill: BasicInfoData.() -> Unit = {}) =
        BasicInfoData(slStrtDttm = "20000101000000", slEndDttm = "29991231235959", spdSlStatCd = "SALE", sitmSlStatCd = "SALE").apply(fill)

    private fun resolve(basic: BasicInfoData, stock: Long?, dlv: DlvInfoData? = null) =
        PurchaseButtonResolver.resolveStockStatus(basic, dlv, null, StckInfoData(stkQty = stock))

    @Test
    fun stockAndSaleStateChooseTheButton() {
        // On sale with 5 in stock gives null, with no special button state.
        assertNull(resolve(onSale(), 5))
        // Zero stock alone gives sold out, as does a SOUT sale-item code with 5 still in stock.
        assertEquals(ButtonType.SHOW_ONLY_SOLD_OUT_MESSAGE, resolve(onSale(), 0))
        assertEquals(ButtonType.SHOW_ONLY_SOLD_OUT_MESSAGE, resolve(onSale { sitmSlStatCd = "SOUT" }, 5))
        assertEquals(ButtonType.SHOW_ONLY_TEMP_SOLD_OUT_MESSAGE, resolve(onSale { sitmSlStatRsnCd = "SOUT_STK_TEMP" }, 0))
        assertEquals(ButtonType.SHOW_TEMP_SOLD_OUT_RESTOCK_NOTI_BUTTON,
            resolve(onSale { itmSlStatCd = "02"; sitmSlStatCd = "SOUT"; sitmSlStatRsnCd = "SOUT_STK_TEMP" }, 0))
        assertEquals(ButtonType.SHOW_ONLY_REQUEST_RESTOCK_NOTI_BUTTON,
            resolve(onSale { pdSlStatCd = "01"; itmSlStatCd = "02"; sitmSlStatCd = "SOUT"; sitmSlStatRsnCd = "SOUT_STK" }, 0))
    }

    @Test
    fun displayStopEndAndSalePeriodComeBeforeStock() {
        assertEquals(ButtonType.SHOW_ONLY_FIT_DP_MESSAGE, resolve(onSale { fttgDpStupCd = "DP"; spdSlStatCd = "END" }, 0))
        assertEquals(ButtonType.SHOW_ONLY_END_SALE_MESSAGE, resolve(onSale { spdSlStatCd = "END" }, 0))
        assertEquals(ButtonType.SHOW_ONLY_BEFORE_SALE_MESSAGE, resolve(onSale { slStrtDttm = "29990101000000" }, 0))
        // A missing window end counts as before sale even with stock left.
        assertEquals(ButtonType.SHOW_ONLY_BEFORE_SALE_MESSAGE, resolve(onSale { slEndDttm = null }, 5))
        // A reservation product outside its order window cannot be bought yet.
        assertEquals(ButtonType.SHOW_ONLY_BEFORE_SALE_MESSAGE,
            resolve(onSale(), 5, DlvInfoData(dvRsvDvsCd = "RSV_DV", rsvOdStrtDttm = "29990101000000", rsvOdEndDttm = "29990201000000")))
    }
}
