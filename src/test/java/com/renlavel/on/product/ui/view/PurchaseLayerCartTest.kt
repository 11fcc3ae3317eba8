package com.renlavel.on.product.ui.view

import android.view.View
import android.widget.TextView
import app.di2.ShopLogin
import app.product.option.PurchaseQuantityViewHolder
import co.ab180.airbridge.Airbridge
import com.renlavel.R
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.product.activity.ProductDetailScreen.await
import com.renlavel.on.product.activity.ProductDetailScreen.choose
import com.renlavel.on.product.activity.ProductDetailScreen.layOut
import com.renlavel.on.product.activity.ProductDetailScreen.openPurchaseLayer
import com.renlavel.on.product.activity.ProductDetailScreen.rows
import com.renlavel.on.product.activity.ProductDetailScreen.toastText
import com.renlavel.on.webview.LoginWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The purchase layer's total price and its cart button, on a product opened from its route. */
@RunWith(RobolectricTestRunner::class)
class PurchaseLayerCartTest {

    private val server: ShopServer = ShopLogin.startServer()
    private lateinit var detail: ProductDetailActivity

    @After
    fun stop() = ShopLogin.stopServer(server)

    private val layer get() = detail.binding.purchaseLayerView
    private val quantityRow get() = rows(layer).filterIsInstance<PurchaseQuantityViewHolder>().single().itemView
    private val total get() = layer.findViewById<TextView>(R.id.tvTotalPrice).text.toString()
    private fun tap(times: Int, button: Int) = repeat(times) { quantityRow.findViewById<View>(button).performClick(); detail.layOut() }
    private val cartButton get() = layer.findViewById<PurchaseButtonsView>(R.id.purchaseButtonInPurchaseLayer).btnLeftSideBinding.root

    /** Opens [spdNo] from its route and then its purchase layer. */
    private fun openPurchaseLayer(spdNo: String) {
        detail = ProductDetailScreen.open(spdNo)
        detail.openPurchaseLayer()
    }

    @Test
    fun choosingTheOptionsAndQuantityShowsTheTotalPrice() {
        openPurchaseLayer("LO1001")
        assertEquals("", total)
        detail.choose(0, "Black")
        detail.choose(1, "L")
        // LO1001 sells for 149,000 after its immediate discount; one is ordered.
        assertEquals("149,000", total)
        tap(1, R.id.plusBtn)
        assertEquals("2", quantityRow.findViewById<TextView>(R.id.tvQuantity).text.toString())
        assertEquals("298,000", total)
        assertEquals(detail.getString(R.string.pd_total_quantity, "2"), layer.findViewById<TextView>(R.id.tvTotalCount).text.toString())
    }

    @Test
    fun theQuantityStaysWithinThePurchaseLimits() {
        openPurchaseLayer("LO1001")
        detail.choose(0, "Black")
        detail.choose(1, "L")
        // Not below the minimum of one; not above the limit of ten (LO1001 allows ten of its twelve).
        tap(1, R.id.minusBtn)
        assertEquals("149,000", total)
        tap(12, R.id.plusBtn)
        assertEquals("10", quantityRow.findViewById<TextView>(R.id.tvQuantity).text.toString())
        assertEquals("1,490,000", total)
    }

    @Test
    fun addToCartPutsTheChosenItemInTheMembersCart() {
        val member = ProductDetailScreen.signIn(server)
        openPurchaseLayer("LO1001")
        detail.choose(0, "Black")
        detail.choose(1, "L")
        // Two chosen: the cart takes two.
        tap(1, R.id.plusBtn)
        cartButton.performClick()
        detail.await("the item in the cart") { server.store.quantityInCart(member, "LO1001", "LO1001_1002").takeIf { it == 2 } }
        detail.await("the cart toast") { toastText()?.takeIf { it == "Added to the cart." } }
        assertEquals(View.GONE, layer.visibility)
    }

    @Test
    fun theHeaderShowsTheCartCountAndItsChangeAfterAnAdd() {
        ProductDetailScreen.signIn(server)
        openPurchaseLayer("LO1001")
        val badge = detail.binding.productDetailHeaderView.textViewOfCartCount
        // hana's cart holds one item; the added one makes two, and Airbridge hears of the add.
        detail.await("the cart count") { badge.takeIf { it.visibility == View.VISIBLE && it.text.toString() == "1" } }
        detail.choose(0, "Black")
        detail.choose(1, "L")
        cartButton.performClick()
        detail.await("the new cart count") { badge.takeIf { it.text.toString() == "2" } }
        assertEquals("airbridge.ecommerce.product.addedToCart", Airbridge.getTrackedEvents().last().category)
    }

    @Test
    fun theCartAsksForEveryOptionAndASignIn() {
        // Signed out: the cart button opens the login page.
        openPurchaseLayer("LO1001")
        cartButton.performClick()
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
        // Signed in with an option left: a toast asks for every option and nothing is sent.
        val member = ProductDetailScreen.signIn(server)
        val before = server.store.cartCount(member)
        openPurchaseLayer("LO1001")
        detail.choose(0, "Camel")
        cartButton.performClick()
        detail.layOut()
        assertEquals(detail.getString(R.string.msg_select_all_option), toastText())
        assertEquals(before, server.store.cartCount(member))
    }
}
