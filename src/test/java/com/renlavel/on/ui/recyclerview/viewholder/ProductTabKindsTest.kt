package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage

/**
 * The shop tab's product modules with tabs of their own (test data product-tab-kinds.json, a
 * "Product tabs" tab), both loading their answer on their own: the tab swipe (product_tab_swipe_three,
 * ProductModuleViewHolder2 under its title, tabs and more button; another tab loads its products
 * from its searchUrl) and the shops in tabs (product_tab_contents_comb: each shop's title, banner
 * and products), each through the real converter, the ViewHolderType registry and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class ProductTabKindsTest {

    @get:Rule
    val shop = ShopTabServer("product-tab-kinds.json")
    private val server get() = shop.server

    @Test
    fun tabSwipeShowsTheFirstTabsProductsItsMoreButtonOpensItsPageAndAProductTapOpensIt() {
        val tab = ShopTabScreen("Product tabs")
        assertEquals(listOf("Weekend picks", "Chosen for you"), texts(tab.holder(ViewHolderType.TITLE_VIEW_HOLDER).itemView))
        assertEquals(listOf("Outdoor", "Indoor"), texts(tab.holder(ViewHolderType.PRODUCT_TAB_TWOHALF_TITLE_SUB_TAB_VIEW_HOLDER).itemView))
        val products = tab.holder(ViewHolderType.PRODUCT_TAB_SWIPE_THREE_VIEW_HOLDER).itemView as RecyclerView
        assertEquals(3, products.adapter!!.itemCount)
        assertTrue(texts(item(products, 1)).any { it.endsWith("Travel backpack 30L") })
        item(products, 1).performClick()
        assertProduct("LO1005", tab.nextStarted())

        tab.holder(ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView.findViewById<View>(R.id.moreButton).performClick()
        assertWebPage("${server.baseUrl}/m/event/picks", tab.nextStarted())
    }

    @Test
    fun shopsInTabsShowEachShopsTitleBannerAndProductsAndTheirTapsOpenTheShopAndTheBanner() {
        val tab = ShopTabScreen("Product tabs")
        assertEquals(listOf("Shops of the week", "Three shops, their best"), texts(tab.holder(ViewHolderType.PRODUCT_TAB_CONTENTS_COMB_HEADER_VIEW_HOLDER).itemView))
        assertEquals(listOf("Northwind", "Contoso Sport"), texts(tab.holder(ViewHolderType.PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER).itemView))
        val second = tab.holder(ViewHolderType.PRODUCT_TAB_COMB_HEADER_TITLE_VIEW_HOLDER, 1).itemView
        assertEquals(listOf("Contoso Sport"), texts(second))
        second.performClick()
        assertWebPage("${server.baseUrl}/m/brand/contoso", tab.nextStarted())

        tab.holder(ViewHolderType.PRODUCT_THEME_IMAGE_BANNER_VIEW_HOLDER).itemView.performClick()
        assertWebPage("${server.baseUrl}/m/event/northwind-winter", tab.nextStarted())
        // The second shop's two products below its title.
        assertEquals(2, lists(tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER, 1).itemView).first().adapter!!.itemCount)
    }
}
