package com.renlavel.on.product.ui.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.product.option.OptionLayerViewHolder
import app.product.option.PurchaseQuantityViewHolder
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.activity.ProductDetailActivity
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The purchase layer after the page reloads (back from the login the cart button opened). */
@RunWith(RobolectricTestRunner::class)
class PurchaseLayerReloadTest {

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
    private val quantity get() = rows(layer).filterIsInstance<PurchaseQuantityViewHolder>().single().itemView.findViewById<TextView>(R.id.tvQuantity).text.toString()
    private val total get() = layer.findViewById<TextView>(R.id.tvTotalPrice).text.toString()

    private fun openLayer() {
        await("the product's options") { layer.findViewById<RecyclerView>(R.id.recyclerViewInBottomSheet).adapter?.itemCount?.takeIf { it > 0 } }
        detail.binding.btnOpenPurchaseLayer.root.performClick()
        await("the option drop-downs") { rows(layer).filterIsInstance<OptionLayerViewHolder>().takeIf { it.isNotEmpty() } }
    }

    private fun choose(index: Int, value: String) {
        rows(layer).filterIsInstance<OptionLayerViewHolder>()[index].itemView.findViewById<View>(R.id.cvLayer).performClick()
        val options = detail.binding.purchaseOptionLayerView
        await("the row $value") { rows(options).firstOrNull { holder -> texts(holder.itemView).any { it.endsWith(value) } } }.itemView.performClick()
        await("the option layer to close") { options.takeIf { it.visibility == View.GONE } }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString().replace("\u200B", ""))
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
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
            layOut()
            value()?.let { return it }
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    @Test
    fun aReloadStartsTheQuantityAndTotalAtTheMinimum() {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(list, LinkType.PRODUCT_DETAIL).apply { spdNo = "LO1001" })
        detail = Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        openLayer()
        choose(0, "Black")
        choose(1, "L")
        rows(layer).filterIsInstance<PurchaseQuantityViewHolder>().single().itemView.findViewById<View>(R.id.plusBtn).performClick()
        layOut()
        assertEquals("298,000", total)
        // Signed out, the cart button opens the login page; coming back signed in reloads the product.
        layer.findViewById<PurchaseButtonsView>(R.id.purchaseButtonInPurchaseLayer).btnLeftSideBinding.root.performClick()
        val login = shadowOf(detail).nextStartedActivityForResult
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        await("the reloaded options") { rows(layer).filterIsInstance<OptionLayerViewHolder>().takeIf { it.isNotEmpty() } }
        openLayer()
        choose(0, "Black")
        choose(1, "L")
        assertEquals("1", quantity)
        assertEquals("149,000", total)
    }
}
