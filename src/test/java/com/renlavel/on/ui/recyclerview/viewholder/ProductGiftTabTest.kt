package com.renlavel.on.ui.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop tab's gift module (product_gift_tab, test data product-gift-tab.json, a "Gift picks"
 * tab): its sets as tabs (SubTabViewHolder) over one set's products in a three-row grid with a
 * scroll bar (ProductHorizontalViewHolder), through the real converter, the ViewHolderType registry
 * and its holders. The scroll bar draws on every frame while shown, so the screen runs the main
 * looper by a bounded idle.
 */
@RunWith(RobolectricTestRunner::class)
class ProductGiftTabTest {

    @get:Rule
    val shop = ShopTabServer("product-gift-tab.json")

    @Test
    fun giftTabsShowTheFirstSetsProductsATapOpensOneAndAnotherTabSwapsThemIn() {
        val tab = ShopTabScreen("Gift picks", drawsEveryFrame = true)
        // Kids has two products and one set has no name: both are left out.
        val tabs = tab.holder(ViewHolderType.PRODUCT_COMB_03_SUB_TAB_VIEW_HOLDER).itemView
        val tabRow = lists(tabs).first()
        assertEquals(listOf("For her", "For him"), (0 until tabRow.adapter!!.itemCount).flatMap { texts(item(tabRow, it, tab.idle)) })
        assertEquals(listOf("Northwind Wool blend long coat", "Northwind Cable knit sweater", "Northwind Cashmere scarf"), names(tab))
        item(grid(tab), 2, tab.idle).performClick()
        assertProduct("LO1007", tab.nextStarted())

        item(tabRow, 1, tab.idle).performClick()
        await("the products of For him", tab.idle) { names(tab).takeIf { "Northwind Cashmere scarf" !in it } }
        assertEquals(listOf("Contoso Sport Everyday running sneakers", "Contoso Sport Travel backpack 30L", "Contoso Sport Leather court sneakers", "Fabrikam Home Insulated steel tumbler"), names(tab))
    }

    private fun grid(tab: ShopTabScreen): RecyclerView = lists(tab.holder(ViewHolderType.PRODUCT_GIFT_TAB_CONTENT_VIEW_HOLDER).itemView).first()

    /** The product names the grid shows, in order. */
    private fun names(tab: ShopTabScreen): List<String> {
        val grid = grid(tab)
        return (0 until grid.adapter!!.itemCount).map { position ->
            item(grid, position, tab.idle).findViewById<android.widget.TextView>(com.renlavel.R.id.textName).text.toString().replace("\u200B", "")
        }
    }
}
