package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import app.di2.ShopLogin
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.R
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop tab's product sets (test data shop-sets.json, a "Shop sets" tab): category tabs over
 * their products (shop_01, CategoryGridViewHolder over ProductPairViewHolder rows and a more button)
 * and the centred product swipe (product_comb_02, ProductComboCenterSwipeViewHolder), each through
 * the real converter, the ViewHolderType registry and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class ShopSetModuleTest {

    @get:Rule
    val shop = ShopTabServer("shop-sets.json")
    private val server get() = shop.server

    @Test
    fun categoryTabsShowTheSetsWithFourProductsAndATabSwapsInItsRows() {
        val tab = ShopTabScreen("Shop sets")
        // Kids has two products: its set is left out.
        assertEquals(listOf("Women", "Men", "Home", "Sport"), texts(tab.holder(ViewHolderType.CATEGORY_TEXT_VIEW_HOLDER).itemView))
        val rows = { tab.adapter.currentList.count { it.viewType == ViewHolderType.PRODUCT_TWO_VIEW_HOLDER.ordinal } }
        // Five products make rows of two, two and one.
        assertEquals(3, rows())
        tab.holder(ViewHolderType.MORE_BTN_VIEW_HOLDER).itemView.findViewById<View>(R.id.moreBtn).performClick()
        assertWebPage("${server.baseUrl}/m/shop/women", tab.nextStarted())

        val tabs = tab.holder(ViewHolderType.CATEGORY_TEXT_VIEW_HOLDER).itemView
        generateSequence(listOf(tabs)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().first { it.hasOnClickListeners() && texts(it) == listOf("Men") }.performClick()
        ShopLogin.await("the rows of Men") { rows().takeIf { it == 2 } }
        tab.holder(ViewHolderType.MORE_BTN_VIEW_HOLDER).itemView.findViewById<View>(R.id.moreBtn).performClick()
        assertWebPage("${server.baseUrl}/m/shop/men", tab.nextStarted())
    }

    @Test
    fun centredSwipeShowsTheSetsProductsAndATapOpensOne() {
        val tab = ShopTabScreen("Shop sets")
        val products = lists(tab.holder(ViewHolderType.PRODUCT_COMB_02_VIEW_HOLDER).itemView).first()
        assertEquals(3, products.adapter!!.itemCount)
        item(products, 0).performClick()
        assertProduct("LO1003", tab.nextStarted())
    }
}
