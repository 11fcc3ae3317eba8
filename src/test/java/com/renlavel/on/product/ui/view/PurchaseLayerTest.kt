package com.renlavel.on.product.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ShopLogin
import app.product.option.OptionLayerViewHolder
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.product.activity.ProductDetailScreen.await
import com.renlavel.on.product.activity.ProductDetailScreen.rows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.stub.ShopServer

/** The purchase layer of an opened product: its option drop-downs and the option layer they open. */
@RunWith(RobolectricTestRunner::class)
class PurchaseLayerTest {

    private val server: ShopServer = ShopLogin.startServer()
    private lateinit var detail: ProductDetailActivity

    @After
    fun stop() = ShopLogin.stopServer(server)

    private val layer get() = detail.binding.purchaseLayerView
    private val options get() = detail.binding.purchaseOptionLayerView
    private fun listOf(view: View) = view.findViewById<RecyclerView>(R.id.recyclerViewInBottomSheet)

    /** Opens [spdNo] from its route and then its purchase layer; returns the layer's option drop-downs. */
    private fun openPurchaseLayer(spdNo: String): List<OptionLayerViewHolder> {
        detail = ProductDetailScreen.open(spdNo)
        detail.await("the product's options") { listOf(layer).adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(View.GONE, layer.visibility)
        detail.binding.btnOpenPurchaseLayer.root.performClick()
        return detail.await("the option drop-downs") { rows(layer).filterIsInstance<OptionLayerViewHolder>().takeIf { it.isNotEmpty() } }
    }

    /** The rows of the option layer that the drop-down [dropDown] opens, as shown. */
    private fun openOptions(dropDown: OptionLayerViewHolder, first: String): List<String> {
        dropDown.itemView.findViewById<View>(R.id.cvLayer).performClick()
        return detail.await("the option rows") { texts(options).takeIf { it.any { text -> first in text } } }
    }

    @Test
    fun choosingAnOptionInTheLayerShowsItInTheDropDown() {
        val dropDowns = openPurchaseLayer("LO1001")
        val unchosen = detail.getString(R.string.pd_please_select)
        // Under the drop-downs the price and quantity row: 149,000 for one.
        assertEquals(listOf("Color", unchosen, "Size", unchosen, "149,000", "1"), texts(listOf(layer)))

        assertEquals(listOf("Black", "Camel"), openOptions(dropDowns.first(), "Black"))
        rows(options).first().itemView.performClick()
        detail.await("the option layer to close") { options.takeIf { it.visibility == View.GONE } }
        assertEquals(listOf("Color", "Black", "Size", unchosen, "149,000", "1"), detail.await("the chosen colour") { texts(listOf(layer)).takeIf { "Black" in it } })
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
