/*
 * Every test opens the "Picked" shop tab served from cx-reco-kinds.json and waits in allLoaded
 * until all four recommendation modules are there. Holders of the same type are told apart by the
 * index passed to holder(). Items are reached through item(), which scrolls a list and retries
 * until the row is laid out. Taps on keyword or brand tabs go through clickable(), and product
 * taps are checked by the product number in the started intent.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer

/**
 * The shop tab's recommendation modules (test data cx-reco-kinds.json, a "Picked" tab), each asked
 * for by its request id: the searched keywords' products (d_cx_reco_02, DCxReco02ModuleConverter)
 * and the brand shops' products (d_cx_reco_16, DCxReco16ModuleConverter), each a title
 * (PromotionTitleViewHolder), a tab bar (HorizontalListViewHolder) and the chosen tab's products
 * (ProductRecoViewHolder); a brand's products (d_cx_reco_03, DCxReco03ModuleConverter) and the
 * holiday products (d_cx_reco_13, DCxReco13ModuleConverter), each a title over a product swipe
 * (DibsCarouselViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class CxRecoKindsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        // The server starts before a test builds its tab, so every module request is answered from
        // this data.
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "cx-reco-kinds.json"))
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun searchedKeywordsShowAKeywordsProductsAndAnotherKeywordTabShowsItsOwn() {
        // All four modules load on their own, so the test waits for all of them before reading
        // any.
        val tab = allLoaded()
        // Index 0 is the first title holder in the tab, the searched-keyword module's.
        assertEquals(listOf("Because you searched"), texts(tab.holder(ViewHolderType.RECO_TITLE_VIEW_HOLDER, 0).itemView))
        val keywords = lists(tab.holder(ViewHolderType.D_CX_RECO_02_SUB_TAB_VIEW_HOLDER, 0).itemView).first()
        // Each keyword tab is scrolled to and laid out by item() before its text is read.
        assertEquals(listOf(listOf("#coat"), listOf("#sneakers")), (0 until 2).map { texts(item(keywords, it)) })
        val products = tab.holder(ViewHolderType.RECO_PRODUCT_HORIZONTAL_SWIPE_VIEW_HOLDER, 0).itemView
        // A keyword searched last (its code 1) says so above its products.
        assertEquals(listOf("최근에 검색하신 키워드의 추천상품입니다.", "21%", "Northwind Wool blend long coat"), texts(products).take(3))

        // The tap goes to the first view that has a click listener, as the item view itself may
        // not have one.
        clickable(item(keywords, 1)).performClick()
        // The product holder is looked up again after the tap, since the switch may have rebound
        // it.
        val shown = tab.holder(ViewHolderType.RECO_PRODUCT_HORIZONTAL_SWIPE_VIEW_HOLDER, 0).itemView
        assertEquals(listOf("10%", "Contoso Sport Everyday running sneakers"), texts(shown).take(2))
        // The second laid-out product of the new keyword must open LO1008.
        item(lists(shown).first(), 1).performClick()
        assertProduct("LO1008", tab.nextStarted())
    }

    @Test
    fun brandShopsShowTheFirstBrandsProductsAndAnotherBrandTabShowsItsOwn() {
        val tab = allLoaded()
        // Title index 3 and sub tab index 1 are the brand shop module's, the later of the two
        // tabbed modules.
        assertEquals(listOf("Shops you follow"), texts(tab.holder(ViewHolderType.RECO_TITLE_VIEW_HOLDER, 3).itemView))
        val brands = lists(tab.holder(ViewHolderType.D_CX_RECO_02_SUB_TAB_VIEW_HOLDER, 1).itemView).first()
        assertEquals(listOf(listOf("Fabrikam Home"), listOf("Contoso Sport")), (0 until 2).map { texts(item(brands, it)) })
        assertEquals(listOf("20%", "Fabrikam Home Insulated steel tumbler"),
            texts(tab.holder(ViewHolderType.RECO_PRODUCT_HORIZONTAL_SWIPE_VIEW_HOLDER, 1).itemView).take(2))

        // Choosing the second brand tab replaces the products in that module's row.
        clickable(item(brands, 1)).performClick()
        val row = lists(tab.holder(ViewHolderType.RECO_PRODUCT_HORIZONTAL_SWIPE_VIEW_HOLDER, 1).itemView).first()
        assertEquals(listOf("15%", "Contoso Sport Travel backpack 30L"), texts(item(row, 1)).take(2))
        item(row, 1).performClick()
        assertProduct("LO1005", tab.nextStarted())
    }

    @Test
    fun brandProductsShowTheirTitleAndProductsAndATapOpensOne() {
        val tab = allLoaded()
        assertEquals(listOf("More from Northwind"), texts(tab.holder(ViewHolderType.RECO_TITLE_VIEW_HOLDER, 1).itemView))
        // Index 0 of the product swipe holders is the brand's module, which shows two products.
        val row = lists(tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER, 0).itemView).first()
        assertEquals(2, row.adapter!!.itemCount)
        // The name is the third text of the card.
        assertEquals("Northwind Cashmere scarf", texts(item(row, 0))[2])
        item(row, 1).performClick()
        assertProduct("LO1001", tab.nextStarted())
    }

    @Test
    fun holidayProductsNameTheShopperAndOpenTheirProducts() {
        val tab = allLoaded()
        // A signed-out shopper is named "고객".
        assertEquals(listOf("고객님을 위한 명절 상품 추천"), texts(tab.holder(ViewHolderType.RECO_TITLE_VIEW_HOLDER, 2).itemView))
        val row = lists(tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER, 1).itemView).first()
        // All five holiday products are in the adapter, and the last one, at index 4, is then
        // tapped.
        assertEquals(5, row.adapter!!.itemCount)
        item(row, 4).performClick()
        assertProduct("LO1008", tab.nextStarted())
    }

    /** The tab once all four modules have come in (each loads on its own). */
    private fun allLoaded() = ShopTabScreen("Picked").also { it.holder(ViewHolderType.RECO_TITLE_VIEW_HOLDER, 3) }

    /** The laid-out item of [list] at [position]. */
    private fun item(list: RecyclerView, position: Int): View = ShopLogin.await("item $position") {
        // Scrolling brings the position into range, and the layout then creates its holder.
        list.scrollToPosition(position)
        layout(list)
        // This is null until the row is laid out, which makes ShopLogin.await try again.
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The first view under [v] (itself included) that takes taps. */
    private fun clickable(v: View): View =
        if (v.hasOnClickListeners()) v
        else (v as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.mapNotNull { runCatching { clickable(it) }.getOrNull() }.first()

    /**
     * Checks both the product detail activity class and the product number extra that the intent
     * carries.
     */
    private fun assertProduct(spdNo: String, intent: Intent?) {
        assertEquals(ProductDetailActivity::class.java.name, intent?.component?.className)
        assertEquals(spdNo, intent?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO"))
    }
}
