/*
 * Drives the buy-now button of the purchase layer against a stub shop server. Each test opens a
 * product through ProductDetailScreen, may sign in and pick options, taps buy now, and reads what
 * the detail activity started from its shadow. orderPage unpacks the order page intent into the
 * posted URL and the metaData JSON that carries the order flags. One test rebuilds the server from
 * an edited data file so that a product can be ordered as a gift, then checks that a refused item
 * opens no order page.
 */
package com.renlavel.on.product.ui.view

import android.content.Intent
import app.di2.ShopLogin
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.product.activity.ProductDetailScreen.await
import com.renlavel.on.product.activity.ProductDetailScreen.choose
import com.renlavel.on.product.activity.ProductDetailScreen.layOut
import com.renlavel.on.product.activity.ProductDetailScreen.openPurchaseLayer
import com.renlavel.on.product.activity.ProductDetailScreen.toastText
import com.renlavel.on.mover.sub.PostParam
import com.renlavel.on.webview.LoginWebViewActivity
import com.renlavel.on.webview.screen.OrderPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The purchase layer's buy-now button on a product opened from its route. */
@RunWith(RobolectricTestRunner::class)
class PurchaseLayerBuyNowTest {

    /**
     * Gives the edited data file a folder that JUnit deletes after the test.
     */
    @get:Rule val temp = TemporaryFolder()
    /**
     * A var, because the gift test stops this server and starts one from its own data. stop then
     * shuts down whichever server is current.
     */
    private var server: ShopServer = ShopLogin.startServer()
    private lateinit var detail: ProductDetailActivity

    @After
    fun stop() = ShopLogin.stopServer(server)

    /**
     * A getter, so each use finds the button in the current detail's purchase layer.
     */
    private val buttons get() = detail.binding.purchaseLayerView.findViewById<PurchaseButtonsView>(R.id.purchaseButtonInPurchaseLayer)

    /** The order page the last tap opened: its posted address and its order (the metaData field). */
    private fun orderPage(): Pair<String, Map<String, String>> {
        // Polls, with layout, until a start is recorded. The intent is then taken off the shadow's
        // queue.
        val order: Intent = detail.await("the order page") { shadowOf(detail).nextStartedActivity }
        assertEquals(OrderPageActivity::class.java.name, order.component?.className)
        @Suppress("DEPRECATION")
        val posted = order.getParcelableArrayListExtra<PostParam>("com.renlavel.on.EXTRA_WEB_POST_PARAMS")!!.single()
        assertEquals("metaData", posted.key)
        // Every metaData value is read as a string, so the result compares against plain strings
        // such as "Y" and "01".
        val metaData = JsonParser.parseString(posted.value).asJsonObject.entrySet().associate { it.key to it.value.asString }
        return order.getStringExtra("com.renlavel.on.EXTRA_WEB_POST_URL")!! to metaData
    }

    /** Opens [spdNo] from its route and then its purchase layer. */
    private fun openPurchaseLayer(spdNo: String) {
        detail = ProductDetailScreen.open(spdNo)
        detail.openPurchaseLayer()
    }

    @Test
    fun buyNowWhileSignedOutOpensTheLogin() {
        openPurchaseLayer("LO1001")
        val buyNow = buttons.btnRightSideBinding
        // Before the tap, the right-hand button must carry the direct-purchase title.
        assertEquals(detail.getString(R.string.pd_button_direct_purchase), buyNow.titleOfRight.text.toString())
        buyNow.root.performClick()
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
    }

    @Test
    fun buyNowWhileSignedInAsksForEveryOptionFirst() {
        ProductDetailScreen.signIn(server)
        openPurchaseLayer("LO1001")
        buttons.btnRightSideBinding.root.performClick()
        // Laying out runs the looper, so the toast is up before it is read.
        detail.layOut()
        assertEquals(detail.getString(R.string.msg_select_all_option), toastText())
        // Null means no page, neither login nor order, was started.
        assertNull(shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun buyNowRegistersTheChosenItemForDirectPurchaseAndOpensTheOrderPage() {
        val member = ProductDetailScreen.signIn(server)
        openPurchaseLayer("LO1001")
        // Black in the first drop-down and L in the second is the pair the cart later records as
        // LO1001_1002.
        detail.choose(0, "Black")
        detail.choose(1, "L")
        buttons.btnRightSideBinding.root.performClick()
        val (url, order) = orderPage()
        assertTrue(url, url.endsWith("/m/order/orderSheet/orders"))
        // drtPurYn Y and type "01" mark a plain direct purchase. The gift case below expects "02"
        // instead.
        assertEquals(mapOf("drtPurYn" to "Y", "pdOdTypCd" to "01"), order)
        // The chosen item reached the server before the order page opened.
        assertEquals(1, server.store.quantityInCart(member, "LO1001", "LO1001_1002"))
    }

    @Test
    fun aGiftWithoutOptionsOrdersAsAGiftAndARefusedItemOpensNoOrderPage() {
        // Replaces the default server with one whose data file marks LO1004 with prstPsbYn Y and
        // the delivery code GNRL_DV.
        ShopLogin.stopServer(server)
        server = ShopLogin.startServer(ShopLogin.dataFile(temp.root, "hana") { _, data ->
            data.getAsJsonArray("products").map { it.asJsonObject }.first { it["spdNo"].asString == "LO1004" }.apply {
                add("basicInfo", JsonParser.parseString("""{"prstPsbYn": "Y"}"""))
                add("dlvInfo", JsonParser.parseString("""{"dvRsvDvsCd": "GNRL_DV"}"""))
            }
        })
        val member = ProductDetailScreen.signIn(server)
        detail = ProductDetailScreen.open("LO1004")
        // Waits for basicInfo so the gift button acts on a loaded product.
        detail.await("the product") { detail.purchaseViewModel.basicInfo }
        // The page's gift button opens the layer with the gift button; LO1004 has no options to choose, and
        // is ordered as a gift ("02").
        detail.binding.purchaseButtonsView.btnLeftSideBinding.root.performClick()
        // Lays the page out so the layer the gift button opened is bound before its right-hand
        // button is tapped.
        detail.layOut()
        buttons.btnRightSideBinding.root.performClick()
        assertEquals("02", orderPage().second["pdOdTypCd"])
        // The server refuses the item (LO1007 has five, all already in the cart): no order page opens.
        server.store.addToCart(member, "LO1007", "LO1007_1001", 5)
        openPurchaseLayer("LO1007")
        detail.choose(0, "Gray")
        buttons.btnRightSideBinding.root.performClick()
        // The progress indicator shows right after the tap. The test then waits for it to hide,
        // which marks the server's answer.
        assertEquals(android.view.View.VISIBLE, detail.binding.optionLoadingProgress.visibility)
        detail.await("the refusal") { detail.binding.optionLoadingProgress.takeIf { it.visibility == android.view.View.GONE } }
        // The absence of a start is checked only after the refusal has arrived.
        assertNull(shadowOf(detail).nextStartedActivity)
    }
}
