package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.webview.screen.CommonWebViewActivity
import injection.ViewHolderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer
import java.io.File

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
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopLogin.startServer(dataFile())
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

    /** The laid-out item of [list] at [position]. */
    private fun item(list: RecyclerView, position: Int): View = ShopLogin.await("item $position") {
        list.scrollToPosition(position)
        layout(list)
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    private fun assertProduct(spdNo: String, intent: Intent?) {
        assertEquals(ProductDetailActivity::class.java.name, intent?.component?.className)
        assertEquals(spdNo, intent?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO"))
    }

    private fun assertWebPage(url: String, intent: Intent?) {
        assertEquals(CommonWebViewActivity::class.java.name, intent?.component?.className)
        assertEquals(url, intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    /** The stand-in server's data with the tab and modules of the test data added. */
    private fun dataFile(): File {
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        val added = javaClass.getResourceAsStream("/shop/product-tab-kinds.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
        listOf("tabs", "modules").forEach { key -> data.getAsJsonArray(key).addAll(added.getAsJsonArray(key)) }
        return File(folder.root, "shop-data.json").apply { writeText(data.toString()) }
    }
}
