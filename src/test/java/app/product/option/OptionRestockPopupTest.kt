/*
 * Checks what tapping a sold-out option row of product LO1005 does. startServer writes a copy of
 * the "hana" data in which, when restockable, LO1005 gets a basicInfo whose sale state codes mark
 * it out of stock but restocked by the shop. tapOptionRow signs nothing in itself: it opens the
 * detail page and its purchase layer, taps the option layer card, waits for the row whose text
 * ends with the value, taps it and lays the screen out. One test confirms the restock alarm dialog
 * and finds the alarm on the server. The other finds no dialog and the option layer still shown.
 */
package app.product.option

import android.view.View
import app.di2.ShopLogin
import app.dialog.RestockAlarmDialog
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.product.activity.ProductDetailScreen.await
import com.renlavel.on.product.activity.ProductDetailScreen.layOut
import com.renlavel.on.product.activity.ProductDetailScreen.openPurchaseLayer
import com.renlavel.on.product.activity.ProductDetailScreen.rows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.stub.ShopServer

/** A sold-out option row (OptionViewHolder2) of an item the shop restocks opens the restock alarm popup for that item. */
@RunWith(RobolectricTestRunner::class)
class OptionRestockPopupTest {

    @get:Rule val temp = TemporaryFolder()
    private lateinit var server: ShopServer
    private lateinit var detail: ProductDetailActivity

    @After
    fun stop() = ShopLogin.stopServer(server)

    /** Starts the server; with [restockable] LO1005's items are out of stock but restocked by the shop. */
    private fun startServer(restockable: Boolean) {
        // The codes are added only when restockable; otherwise LO1005 keeps its data as it is.
        server = ShopLogin.startServer(ShopLogin.dataFile(temp.root, "hana") { _, data ->
            if (restockable) data.getAsJsonArray("products").map { it.asJsonObject }.first { it["spdNo"].asString == "LO1005" }.add("basicInfo",
                JsonParser.parseString("""{"pdSlStatCd": "01", "itmSlStatCd": "02", "spdSlStatRsnCd": "SOUT_ITM", "sitmSlStatRsnCd": "SOUT_STK"}"""))
        })
    }

    /** Opens LO1005's option layer and taps its [value] row. */
    private fun tapOptionRow(value: String) {
        detail = ProductDetailScreen.open("LO1005")
        detail.openPurchaseLayer()
        // The purchase layer holds exactly one option layer holder, and tapping its card opens the
        // option list.
        rows(detail.binding.purchaseLayerView).filterIsInstance<OptionLayerViewHolder>().single().itemView.findViewById<View>(R.id.cvLayer).performClick()
        // A row is matched when any of its texts ends with the value, so other text in front of
        // the value doesn't matter.
        val row = detail.await("the row $value") { rows(detail.binding.purchaseOptionLayerView).firstOrNull { holder -> texts(holder.itemView).any { it.endsWith(value) } } }
        row.itemView.performClick()
        // Lays the screen out so the tap's results are in place before the assertions.
        detail.layOut()
    }

    @Test
    fun aRestockableRowSignsTheMemberUpForItsItem() {
        startServer(restockable = true)
        val member = ProductDetailScreen.signIn(server)
        tapOptionRow("Olive")
        val dialog = ShadowDialog.getLatestDialog() as RestockAlarmDialog
        dialog.findViewById<View>(R.id.btnRequestRestockAlarm).performClick()
        // The server records the alarm as the product number and the item number joined by "|".
        assertEquals(listOf("LO1005|LO1005_1002"), detail.await("the restock alarm") { server.store.restockAlarms(member).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aSoldOutRowTheShopDoesNotRestockOpensNothing() {
        startServer(restockable = false)
        ProductDetailScreen.signIn(server)
        tapOptionRow("Olive")
        // With no restock codes, the tap opens no dialog and the option list stays open.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(View.VISIBLE, detail.binding.purchaseOptionLayerView.visibility)
    }
}
