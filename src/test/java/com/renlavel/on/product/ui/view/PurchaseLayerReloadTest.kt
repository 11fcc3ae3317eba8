/*
 * Checks that reloading the product page resets the purchase layer's quantity and total to one
 * item. The test chooses both options, raises the quantity to two and sees the doubled total. It
 * then taps the cart button while signed out, which starts the login page for a result. It answers
 * that with success, waits for the option rows to be rebuilt, and chooses the same options again.
 * The server is started for each test instance and stopped after it.
 */
package com.renlavel.on.product.ui.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di2.ShopLogin
import app.product.option.OptionLayerViewHolder
import app.product.option.PurchaseQuantityViewHolder
import com.renlavel.R
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.product.activity.ProductDetailScreen.await
import com.renlavel.on.product.activity.ProductDetailScreen.choose
import com.renlavel.on.product.activity.ProductDetailScreen.layOut
import com.renlavel.on.product.activity.ProductDetailScreen.openPurchaseLayer
import com.renlavel.on.product.activity.ProductDetailScreen.rows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The purchase layer after the page reloads (back from the login the cart button opened). */
@RunWith(RobolectricTestRunner::class)
class PurchaseLayerReloadTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private val server: ShopServer = ShopLogin.startServer()

    /**
     * Stops the server this instance started, so the next test's server is not disturbed.
     */
    @After
    fun stop() = ShopLogin.stopServer(server)

    @Test
    fun aReloadStartsTheQuantityAndTotalAtTheMinimum() {
        val detail = ProductDetailScreen.open("LO1001")
        val layer = detail.binding.purchaseLayerView
        // A lambda rather than a value: it looks the row up at each call, so after the reload it
        // finds the rows that exist then.
        val quantityRow = { rows(layer).filterIsInstance<PurchaseQuantityViewHolder>().single().itemView }
        val total = { layer.findViewById<TextView>(R.id.tvTotalPrice).text.toString() }
        detail.openPurchaseLayer()
        detail.choose(0, "Black")
        detail.choose(1, "L")
        // One tap on plus takes the quantity from 1 to 2, so the total becomes 2 × 149,000 =
        // 298,000.
        quantityRow().findViewById<View>(R.id.plusBtn).performClick()
        detail.layOut()
        assertEquals("298,000", total())
        // Signed out, the cart button opens the login page; coming back signed in reloads the product.
        layer.findViewById<PurchaseButtonsView>(R.id.purchaseButtonInPurchaseLayer).btnLeftSideBinding.root.performClick()
        // The login page was started for a result; its intent is needed to send that result back.
        val login = shadowOf(detail).nextStartedActivityForResult
        // Returning RESULT_OK with an empty intent is the signed-in return that makes the page
        // reload the product.
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        // Waits until the option drop-downs are back, so the options are not chosen on rows that
        // are about to be replaced.
        detail.await("the reloaded options") { rows(layer).filterIsInstance<OptionLayerViewHolder>().takeIf { it.isNotEmpty() } }
        detail.openPurchaseLayer()
        detail.choose(0, "Black")
        detail.choose(1, "L")
        // The reload brought the quantity back to 1, so the total falls to one item's price.
        assertEquals("1", quantityRow().findViewById<TextView>(R.id.tvQuantity).text.toString())
        assertEquals("149,000", total())
    }
}
