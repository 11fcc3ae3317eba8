package app.product.detail2

import app.product.purchase.OptionManager
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem
import com.renlavel.on.product.retrofit.model.OptionsItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The purchase layer's option stock and quantity rules, through the callbacks the detail page hands its option rows. */
@RunWith(RobolectricTestRunner::class)
class ProductOptionRulesTest {

    private val black = OptionsItem("Black", "Black")
    private val sizeM = OptionsItem("M", "M")
    private val sizeL = OptionsItem("L", "L")

    private val purchase = ProductOptionManager().apply {
        optionManager = OptionManager(mapOf(
            "Black_M" to OptionMappingInfoItem(sitmNo = "LO1001_1", stkQty = "3"),
            "Black_L" to OptionMappingInfoItem(sitmNo = "LO1001_2", stkQty = "0"),
        ))
    }

    @Test
    fun aSizesStockDependsOnTheColourChosenBeforeIt() {
        val stock = ProductOptionManager.StockCountRef(purchase)
        val matching = ProductOptionManager.MatchingItemRef(purchase)
        // Nothing chosen yet: a size alone names no item.
        assertNull(stock(1, sizeM))
        purchase.optionManager!!.addOption(black)
        assertEquals("3", stock(1, sizeM))
        assertEquals("0", stock(1, sizeL))
        // The item is matched only for the list after the last chosen one.
        assertNull(matching(1, sizeM))
        purchase.optionManager!!.addOption(sizeM)
        assertEquals("LO1001_1", matching(1, sizeM)?.sitmNo)
        assertEquals("Black, M", ProductOptionManager.SelectedItemNamesRef(purchase)())
    }

    @Test
    fun quantityStaysWithinThePurchaseLimits() {
        val change = ProductOptionManager.ChangeQuantityRef(purchase)
        purchase.basicInfo = BasicInfoData(minPurQty = 2, maxPurQty = 5)
        change(10)
        assertEquals(5L, purchase.quantity)
        change(1)
        assertEquals(2L, purchase.quantity)
        // No maximum (0 or none): only the minimum holds.
        purchase.basicInfo = BasicInfoData(minPurQty = 1, maxPurQty = 0)
        change(40)
        assertEquals(40L, purchase.quantity)
    }
}
