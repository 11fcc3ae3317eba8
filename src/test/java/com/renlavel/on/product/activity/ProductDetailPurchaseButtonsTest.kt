/*
 * Checks which buttons the product page and its purchase layer show for a product's data, and what
 * the restock alarm button does. Each test starts the stub server on a copy of hana's data with
 * chosen products' JSON edited. It then opens a product through ProductDetailScreen, opens its
 * purchase layer and compares the buttons' texts with string resources. The server and the
 * activity are lateinit. Each test therefore calls startServer before anything else, and calls an
 * open method before reading layer or buttons; stop shuts the server after.
 */
package com.renlavel.on.product.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ShopLogin
import app.dialog.RestockAlarmDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.product.activity.ProductDetailScreen.await
import com.renlavel.on.product.activity.ProductDetailScreen.layOut
import com.renlavel.on.product.activity.ProductDetailScreen.toastText
import com.renlavel.on.product.ui.view.PurchaseButtonsView
import com.renlavel.on.webview.LoginWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.stub.ShopServer

/** The purchase layer's buttons as the product's data calls for them (PurchaseButtonResolver), and the restock alarm. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailPurchaseButtonsTest {

    @get:Rule val temp = TemporaryFolder()
    private lateinit var server: ShopServer
    /**
     * Replaced on each openProduct; the layer and buttons getters read whichever product was
     * opened last.
     */
    private lateinit var detail: ProductDetailActivity

    @After
    fun stop() {
        ShopLogin.stopServer(server)
    }

    /** Restock codes of a sold-out item the shop restocks: the item is out of stock, the product still on sale. */
    private val restockable = """{"pdSlStatCd": "01", "itmSlStatCd": "02", "spdSlStatRsnCd": "SOUT_ITM", "sitmSlStatRsnCd": "SOUT_STK"}"""

    /** Starts the server on a copy of its data file where each product of [edits] (spdNo to its changes) is changed. */
    private fun startServer(vararg edits: Pair<String, JsonObject.() -> Unit>) {
        val file = ShopLogin.dataFile(temp.root, "hana") { _, data ->
            val products = data.getAsJsonArray("products").map { it.asJsonObject }
            // first throws if no product has that spdNo; edits for the same spdNo run in their
            // given order.
            edits.forEach { (spdNo, edit) -> products.first { it["spdNo"].asString == spdNo }.edit() }
        }
        server = ShopLogin.startServer(file)
    }

    /**
     * Gson's add replaces any basicInfo the product had, so the edited product keeps only the
     * fields in json.
     */
    private fun basicInfo(json: String): JsonObject.() -> Unit = { add("basicInfo", JsonParser.parseString(json)) }

    private fun signIn(): String = ProductDetailScreen.signIn(server).mbNo

    private val layer get() = detail.binding.purchaseLayerView
    private val buttons get() = layer.findViewById<PurchaseButtonsView>(R.id.purchaseButtonInPurchaseLayer)

    /** Opens [spdNo] from its route and waits for its purchase layer's items. */
    private fun openProduct(spdNo: String) {
        detail = ProductDetailScreen.open(spdNo)
        // The block stays null until the layer's list has an adapter with at least one item.
        detail.await("the product's options") { layer.findViewById<RecyclerView>(R.id.recyclerViewInBottomSheet).adapter?.itemCount?.takeIf { it > 0 } }
    }

    /** Opens [spdNo] from its route, then its purchase layer; gives the texts of the layer's buttons. */
    private fun openPurchaseButtons(spdNo: String): List<String> {
        openProduct(spdNo)
        detail.binding.btnOpenPurchaseLayer.root.performClick()
        // The buttons' texts are read only after layOut runs following the click.
        detail.layOut()
        return texts(buttons)
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun aConsultationProductShowsTheConsultButton() {
        startServer("LO1002" to basicInfo("""{"pdTypCd": "CNSL_CNSL"}"""))
        // LO1002 as a consultation product gives the single consult button; the next call opens a
        // fresh screen for LO1001 on the same server.
        assertEquals(listOf(string(R.string.pd_button_consult)), openPurchaseButtons("LO1002"))
        // A product of the general type keeps the cart and buy-now pair.
        assertEquals(listOf(string(R.string.pd_button_store_cart), string(R.string.pd_button_direct_purchase)), openPurchaseButtons("LO1001"))
    }

    @Test
    fun aProductThatCanBeGivenOpensTheLayerForAGiftFromThePagesGiftButton() {
        startServer("LO1004" to {
            // Gift possible, with general delivery: the page's own buttons become gift and
            // purchase.
            add("basicInfo", JsonParser.parseString("""{"prstPsbYn": "Y"}"""))
            add("dlvInfo", JsonParser.parseString("""{"dvRsvDvsCd": "GNRL_DV"}"""))
        })
        openProduct("LO1004")
        val page = detail.binding.purchaseButtonsView
        assertEquals(listOf(string(R.string.pd_button_gift), string(R.string.pd_button_purchase)), texts(page))
        // The page's left button opens the layer with only the gift button.
        page.btnLeftSideBinding.root.performClick()
        detail.layOut()
        assertEquals(View.VISIBLE, layer.visibility)
        assertEquals(listOf(string(R.string.pd_button_gift)), texts(buttons))
        // The page's purchase button opens the same layer for the buyer's own order.
        page.btnRightSideBinding.root.performClick()
        detail.layOut()
        assertEquals(listOf(string(R.string.pd_button_store_cart), string(R.string.pd_button_direct_purchase)), texts(buttons))
    }

    @Test
    fun theSaleStateComesBeforeTheProductType() {
        // LO1002 is both a consultation product and ended, and shows end of sale rather than
        // consult. LO1003's sale start lies far ahead, which keeps it before sale.
        startServer(
            "LO1002" to basicInfo("""{"pdTypCd": "CNSL_CNSL", "spdSlStatCd": "END"}"""),
            "LO1003" to { addProperty("saleStart", "29990101000000") },
        )
        assertEquals(listOf(string(R.string.pd_button_end_sale)), openPurchaseButtons("LO1002"))
        assertEquals(listOf(string(R.string.pd_button_before_sale)), openPurchaseButtons("LO1003"))
        // Out of stock with no restock planned: sold out.
        assertEquals(listOf(string(R.string.pd_button_sold_out)), openPurchaseButtons("LO1005"))
    }

    @Test
    fun theRestockButtonSignsTheMemberUpThroughTheRestockDialog() {
        startServer("LO1005" to basicInfo(restockable))
        val mbNo = signIn()
        assertEquals(listOf(string(R.string.pd_request_restock_alarm)), openPurchaseButtons("LO1005"))
        // Signed in, the restock button opens the restock dialog, and the dialog's own button
        // posts the alarm.
        buttons.btnRightSideBinding.root.performClick()
        val dialog = ShadowDialog.getLatestDialog() as RestockAlarmDialog
        dialog.findViewById<View>(R.id.btnRequestRestockAlarm).performClick()
        val member = server.store.members.first { it.mbNo == mbNo }
        // The server keeps the alarm as the product and its item joined by a bar.
        assertEquals(listOf("LO1005|LO1005_1001"), detail.await("the restock alarm") { server.store.restockAlarms(member).takeIf { it.isNotEmpty() } })
        assertEquals("You will be told when it is back in stock.",
            detail.await("the server's answer") { toastText() })
    }

    @Test
    fun theRestockButtonWhileSignedOutOpensTheLogin() {
        startServer("LO1005" to basicInfo(restockable))
        openPurchaseButtons("LO1005")
        // Signed out, the same button opens no dialog and starts the login screen instead.
        buttons.btnRightSideBinding.root.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
    }
}
