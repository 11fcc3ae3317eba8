package com.renlavel.on.product.ui.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.ShopLogin
import app.product.option.OptionLayerViewHolder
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

/** The purchase layer of an opened product: its option drop-downs and the option layer they open. */
@RunWith(RobolectricTestRunner::class)
class PurchaseLayerTest {

    private lateinit var server: ShopServer
    private lateinit var detail: ProductDetailActivity

    @Before
    fun startServer() {
        server = ShopLogin.startServer()
    }

    @After
    fun stop() {
        ShopLogin.stopServer(server)
    }

    private val layer get() = detail.binding.purchaseLayerView
    private val options get() = detail.binding.purchaseOptionLayerView
    private fun listOf(view: View) = view.findViewById<RecyclerView>(R.id.recyclerViewInBottomSheet)

    /** Opens [spdNo] from its route and then its purchase layer; returns the layer's option drop-downs. */
    private fun openPurchaseLayer(spdNo: String): List<OptionLayerViewHolder> {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(list, LinkType.PRODUCT_DETAIL).apply { this.spdNo = spdNo })
        detail = Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        await("the product's options") { listOf(layer).adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(View.GONE, layer.visibility)
        detail.binding.btnOpenPurchaseLayer.root.performClick()
        return await("the option drop-downs") { holders(listOf(layer)).filterIsInstance<OptionLayerViewHolder>().takeIf { it.isNotEmpty() } }
    }

    /** The rows of the option layer that the drop-down [dropDown] opens, as shown. */
    private fun openOptions(dropDown: OptionLayerViewHolder, first: String): List<String> {
        dropDown.itemView.findViewById<View>(R.id.cvLayer).performClick()
        return await("the option rows") { texts(options).takeIf { it.any { text -> first in text } } }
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

    private fun holders(list: RecyclerView) = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    private fun texts(v: View): List<String> =
        if (v.visibility != View.VISIBLE) emptyList()
        else (if (v is TextView && !v.text.isNullOrBlank()) listOf(v.text.toString().replace("\u200B", "")) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun choosingAnOptionInTheLayerShowsItInTheDropDown() {
        val dropDowns = openPurchaseLayer("LO1001")
        val unchosen = detail.getString(R.string.pd_please_select)
        // Under the drop-downs the price and quantity row: 149,000 for one.
        assertEquals(listOf("Color", unchosen, "Size", unchosen, "149,000", "1"), texts(listOf(layer)))

        assertEquals(listOf("Black", "Camel"), openOptions(dropDowns.first(), "Black"))
        holders(listOf(options)).first().itemView.performClick()
        await("the option layer to close") { options.takeIf { it.visibility == View.GONE } }
        assertEquals(listOf("Color", "Black", "Size", unchosen, "149,000", "1"), await("the chosen colour") { texts(listOf(layer)).takeIf { "Black" in it } })
        assertEquals("Black", detail.purchaseViewModel.getSelectedItemNames())
    }

    @Test
    fun theLastOptionsRowsShowPriceAndStock() {
        // Five left: the rows show the sale price and warn of low stock.
        val few = openOptions(openPurchaseLayer("LO1007").single(), "Gray")
        val onlyFive = detail.getString(R.string.pd_option_out_of_stock, "5")
        assertEquals(listOf("Gray", "159,000원", onlyFive, "Ivory", "159,000원", onlyFive), few)
        // None left: each row is marked sold out.
        val none = openOptions(openPurchaseLayer("LO1005").single(), "Navy")
        val soldOut = detail.getString(R.string.pd_option_sold_out)
        assertEquals(listOf("[$soldOut] Navy", "109,000원", soldOut, "[$soldOut] Olive", "109,000원", soldOut), none)
    }
}
