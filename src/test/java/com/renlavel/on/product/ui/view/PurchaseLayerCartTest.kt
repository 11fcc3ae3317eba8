package com.renlavel.on.product.ui.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.product.option.OptionLayerViewHolder
import app.product.option.PurchaseQuantityViewHolder
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.webview.LoginWebViewActivity
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.stub.ShopServer

/** The purchase layer's total price and its cart button, on a product opened from its route. */
@RunWith(RobolectricTestRunner::class)
class PurchaseLayerCartTest {

    private lateinit var server: ShopServer
    private lateinit var detail: ProductDetailActivity

    @Before
    fun startServer() {
        server = ShopServer.start()
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    private val layer get() = detail.binding.purchaseLayerView
    private fun rows(view: View): List<RecyclerView.ViewHolder> =
        view.findViewById<RecyclerView>(R.id.recyclerViewInBottomSheet).let { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
    private val quantityRow get() = rows(layer).filterIsInstance<PurchaseQuantityViewHolder>().single().itemView
    private val total get() = layer.findViewById<TextView>(R.id.tvTotalPrice).text.toString()
    private fun tap(times: Int, button: Int) = repeat(times) { quantityRow.findViewById<View>(button).performClick(); layOut() }
    private val cartButton get() = layer.findViewById<PurchaseButtonsView>(R.id.purchaseButtonInPurchaseLayer).btnLeftSideBinding.root

    /** Signed in on an earlier run: the stored session is restored as the app does at start. */
    private fun signIn(): server.stub.Member {
        val (member, tokens) = server.store.login("hana", "hana1234")!!
        val session = (RuntimeEnvironment.getApplication() as LotteOnApplication).userSession
        session.setOnSid(tokens.sessionId)
        session.setAutoLoginEnabled(true)
        session.restoreAutoLogin()
        session.fetchMemberInfo()
        await("the member's details") { session.getMemberInfo()?.mbNo }
        return member
    }

    /** Opens [spdNo] from its route and then its purchase layer. */
    private fun openPurchaseLayer(spdNo: String) {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(list, LinkType.PRODUCT_DETAIL).apply { this.spdNo = spdNo })
        detail = Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        await("the product's options") { layer.findViewById<RecyclerView>(R.id.recyclerViewInBottomSheet).adapter?.itemCount?.takeIf { it > 0 } }
        detail.binding.btnOpenPurchaseLayer.root.performClick()
        await("the option drop-downs") { rows(layer).filterIsInstance<OptionLayerViewHolder>().takeIf { it.isNotEmpty() } }
    }

    /** Picks [value] in the option drop-down at [index] through the option layer. */
    private fun choose(index: Int, value: String) {
        rows(layer).filterIsInstance<OptionLayerViewHolder>()[index].itemView.findViewById<View>(R.id.cvLayer).performClick()
        val options = detail.binding.purchaseOptionLayerView
        val row = await("the row $value") {
            rows(options).firstOrNull { holder -> texts(holder.itemView).any { it.endsWith(value) } }
        }
        row.itemView.performClick()
        await("the option layer to close") { options.takeIf { it.visibility == View.GONE } }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString().replace("\u200B", ""))
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.messageText)?.text?.toString()

    private fun layOut() {
        shadowOf(Looper.getMainLooper()).idle()
        detail.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
        }
    }

    private fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            if (::detail.isInitialized) layOut() else shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    @Test
    fun choosingTheOptionsAndQuantityShowsTheTotalPrice() {
        openPurchaseLayer("LO1001")
        assertEquals("", total)
        choose(0, "Black")
        choose(1, "L")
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
        choose(0, "Black")
        choose(1, "L")
        // Not below the minimum of one; not above the limit of ten (LO1001 allows ten of its twelve).
        tap(1, R.id.minusBtn)
        assertEquals("149,000", total)
        tap(12, R.id.plusBtn)
        assertEquals("10", quantityRow.findViewById<TextView>(R.id.tvQuantity).text.toString())
        assertEquals("1,490,000", total)
    }

    @Test
    fun addToCartPutsTheChosenItemInTheMembersCart() {
        val member = signIn()
        openPurchaseLayer("LO1001")
        choose(0, "Black")
        choose(1, "L")
        // Two chosen: the cart takes two.
        tap(1, R.id.plusBtn)
        cartButton.performClick()
        await("the item in the cart") { server.store.quantityInCart(member, "LO1001", "LO1001_1002").takeIf { it == 2 } }
        await("the cart toast") { toastText()?.takeIf { it == "Added to the cart." } }
        assertEquals(View.GONE, layer.visibility)
    }

    @Test
    fun theCartAsksForEveryOptionAndASignIn() {
        // Signed out: the cart button opens the login page.
        openPurchaseLayer("LO1001")
        cartButton.performClick()
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
        // Signed in with an option left: a toast asks for every option and nothing is sent.
        val member = signIn()
        val before = server.store.cartCount(member)
        openPurchaseLayer("LO1001")
        choose(0, "Camel")
        cartButton.performClick()
        layOut()
        assertEquals(detail.getString(R.string.msg_select_all_option), toastText())
        assertEquals(before, server.store.cartCount(member))
    }
}
