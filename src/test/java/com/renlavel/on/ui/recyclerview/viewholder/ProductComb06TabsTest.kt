package com.renlavel.on.ui.recyclerview.viewholder

import android.view.ViewGroup
import android.widget.TextView
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop tab's tab groups (product_comb_06, test data product-comb-06.json, a "Tab groups" tab)
 * through ProductComb06ModuleConverter, the ViewHolderType registry and SubTabViewHolder3's grid of
 * tab buttons: each tab's products are asked of the display server by its dsetNo when it is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class ProductComb06TabsTest {

    @get:Rule
    val shop = ShopTabServer("product-comb-06.json")
    private val server get() = shop.server

    @Test
    fun tabGroupsShowTheFirstTabsProductsAndAnotherTabBringsItsOwn() {
        val tab = ShopTabScreen("Tab groups")
        val buttons = tab.holder(ViewHolderType.PRODUCT_COMB_06_SUB_TAB_VIEW_HOLDER).itemView.findViewById<ViewGroup>(R.id.categoryContainer)
        assertEquals(listOf("Warm wear", "Footwear", "Home"), (0 until buttons.childCount).map { (buttons.getChildAt(it) as TextView).text.toString() })
        assertEquals(listOf("Wool blend long coat", "Cable knit sweater"), products(tab))

        buttons.getChildAt(1).performClick()
        ShopLogin.await("the Footwear products") { products(tab).takeIf { it == listOf("Everyday running sneakers", "Leather court sneakers") } }
        tab.holder(ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER, 1).itemView.performClick()
        assertProduct("LO1008", tab.nextStarted())
    }

    /** The names the tab's one-product cards show, in order. */
    private fun products(tab: ShopTabScreen): List<String> {
        val names = listOf("Wool blend long coat", "Cable knit sweater", "Everyday running sneakers", "Leather court sneakers", "Insulated steel tumbler", "Linen bed sheet set")
        val count = tab.adapter.currentList.count { it.viewType == ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER.ordinal }
        return (0 until count).mapNotNull { n -> texts(tab.holder(ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER, n).itemView).joinToString(" ").let { shown -> names.firstOrNull { it in shown } } }
    }
}
