package com.renlavel.on.product.ui.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.product.option.OptionLayerViewHolder
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.webview.LoginWebViewActivity
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.stub.ShopServer

/** The purchase layer's buy-now button on a product opened from its route. */
@RunWith(RobolectricTestRunner::class)
class PurchaseLayerBuyNowTest {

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
    private val buttons get() = layer.findViewById<PurchaseButtonsView>(R.id.purchaseButtonInPurchaseLayer)
    private fun rows(view: View): List<RecyclerView.ViewHolder> =
        view.findViewById<RecyclerView>(R.id.recyclerViewInBottomSheet).let { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }

    /** Opens [spdNo] from its route and then its purchase layer. */
    private fun openPurchaseLayer(spdNo: String) {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(list, LinkType.PRODUCT_DETAIL).apply { this.spdNo = spdNo })
        detail = Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        await("the product's options") { layer.findViewById<RecyclerView>(R.id.recyclerViewInBottomSheet).adapter?.itemCount?.takeIf { it > 0 } }
        detail.binding.btnOpenPurchaseLayer.root.performClick()
        await("the option drop-downs") { rows(layer).filterIsInstance<OptionLayerViewHolder>().takeIf { it.isNotEmpty() } }
    }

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
    fun buyNowWhileSignedOutOpensTheLogin() {
        openPurchaseLayer("LO1001")
        val buyNow = buttons.btnRightSideBinding
        assertEquals(detail.getString(R.string.pd_button_direct_purchase), buyNow.titleOfRight.text.toString())
        buyNow.root.performClick()
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
    }

    @Test
    fun buyNowWhileSignedInAsksForEveryOptionFirst() {
        val (_, tokens) = server.store.login("hana", "hana1234")!!
        val session = (RuntimeEnvironment.getApplication() as LotteOnApplication).userSession
        session.setOnSid(tokens.sessionId)
        session.setAutoLoginEnabled(true)
        session.restoreAutoLogin()
        session.fetchMemberInfo()
        await("the member's details") { session.getMemberInfo()?.mbNo }
        openPurchaseLayer("LO1001")
        buttons.btnRightSideBinding.root.performClick()
        layOut()
        assertEquals(detail.getString(R.string.msg_select_all_option), ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.messageText)?.text?.toString())
        assertNull(shadowOf(detail).nextStartedActivity)
    }
}
