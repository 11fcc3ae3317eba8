/*
 * Checks the detail page's wish heart against a stub shop server. Each test signs in where it
 * needs to, opens a product through ProductDetailScreen, taps the heart, and polls with the page's
 * await until both the server's store and the heart's selected state match what is expected. The
 * server is a field, so it starts again for each test, and stop shuts it down after each one.
 */
package com.renlavel.on.product.activity

import app.di2.ShopLogin
import co.ab180.airbridge.Airbridge
import com.renlavel.on.product.activity.ProductDetailScreen.await
import com.renlavel.on.webview.LoginWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The detail page's wish heart (productDibsLottieView): it wishes the product through the wish view model. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailWishTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server. The
     * assertions read this server's store.
     */
    private val server: ShopServer = ShopLogin.startServer()

    @After
    fun stop() = ShopLogin.stopServer(server)

    /** The page of [spdNo] once its product has loaded. */
    private fun open(spdNo: String): ProductDetailActivity {
        val detail = ProductDetailScreen.open(spdNo)
        // Polls, laying the page out on each round for up to 30 seconds, until the purchase view
        // model holds basicInfo. Only then do the tests tap a heart that belongs to a loaded
        // product.
        detail.await("the product") { detail.purchaseViewModel.basicInfo }
        return detail
    }

    @Test
    fun theHeartWishesTheProductAndTakesTheWishBack() {
        val member = ProductDetailScreen.signIn(server)
        val detail = open("LO1001")
        val heart = detail.binding.productDibsLottieView
        assertFalse(heart.isSelected)
        heart.performClick()
        // takeIf turns false into null, so await keeps polling until the store records the wish.
        // The heart's filled state is then awaited on its own.
        detail.await("the wish on the server") { server.store.isProductWished(member, "LO1001").takeIf { it } }
        detail.await("the heart to fill") { heart.takeIf { it.isSelected } }
        heart.performClick()
        // takeIf { !it } yields a non-null value only once the store reports false, which ends the
        // wait when the wish is gone.
        detail.await("the wish taken back") { server.store.isProductWished(member, "LO1001").takeIf { !it } }
        detail.await("the heart to empty") { heart.takeIf { !it.isSelected } }
    }

    @Test
    fun airbridgeHearsOfTheShownProductAndItsWish() {
        ProductDetailScreen.signIn(server)
        // Counts the events tracked so far, which include any from signIn. This way only the
        // events this page causes are compared.
        val before = Airbridge.getTrackedEvents().size
        val detail = open("LO1002")
        detail.binding.productDibsLottieView.performClick()
        // drop(before) keeps only the new events. The wait ends only when exactly two have
        // arrived, and their order is checked next.
        val events = detail.await("the wish event") { Airbridge.getTrackedEvents().drop(before).takeIf { it.size == 2 } }
        assertEquals(listOf("airbridge.ecommerce.product.viewed", "airbridge.addToWishlist"), events.map { it.category })
    }

    @Test
    fun theHeartShowsAnEarlierWishAndAGuestIsSentToTheLogin() {
        // A guest's tap opens the login and wishes nothing.
        val guestPage = open("LO1002")
        guestPage.binding.productDibsLottieView.performClick()
        // With no sign-in yet, the first start the shadow recorded must be the login screen.
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(guestPage).nextStartedActivity?.component?.className)
        // A product the member wished before shows a filled heart once the page has asked.
        val member = ProductDetailScreen.signIn(server)
        // The wish goes straight into the store before the page opens, so a filled heart can only
        // come from the page asking the server.
        server.store.addProductWish(member, "LO1002")
        val detail = open("LO1002")
        detail.await("the filled heart") { detail.binding.productDibsLottieView.takeIf { it.isSelected } }
    }
}
