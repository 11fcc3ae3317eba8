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
 * The shop tab's two-by-two product modules (test data product-twohalf-kinds.json, a "Brand picks"
 * tab), both loading their answer on their own: the tabbed list (pd_tab_twohalfx2_swipe_btn,
 * ProductListViewHolder4) and the brands' lists with a next-brand button
 * (pd_tab_twohalfx2_swipe_refresh, ProductGridViewHolder and PromotionViewHolder5), each through
 * the real converter, the ViewHolderType registry and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class ProductTwohalfKindsTest {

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
    fun tabbedTwoByTwoListShowsTheFirstTabsProductsAndATapOpensOne() {
        val tab = ShopTabScreen("Brand picks")
        val list = tab.holder(ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_BTN_LIST_VIEW_HOLDER).itemView
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Northwind Wool blend long coat", "Northwind Cable knit sweater")))
        val products = lists(list).first()
        assertEquals(4, products.adapter!!.itemCount)
        item(products, 0).performClick()
        assertProduct("LO1001", tab.nextStarted())
    }

    @Test
    fun brandRefreshShowsOneBrandsProductsAndItsButtonShowsTheNextBrand() {
        val tab = ShopTabScreen("Brand picks")
        assertEquals(listOf("Northwind Wool blend long coat", "Northwind Cable knit sweater"),
            texts(tab.holder(ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_LIST_VIEW_HOLDER).itemView).take(2))
        tab.holder(ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView
            .findViewById<View>(R.id.moreBtnLayout).performClick()
        val next = ShopLogin.await("the next brand's products") {
            texts(tab.holder(ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_LIST_VIEW_HOLDER).itemView).takeIf { "Northwind Wool blend long coat" !in it }
        }
        assertEquals(listOf("Contoso Sport Everyday running sneakers", "Contoso Sport Travel backpack 30L"), next.take(2))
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
        val added = javaClass.getResourceAsStream("/shop/product-twohalf-kinds.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
        listOf("tabs", "modules").forEach { key -> data.getAsJsonArray(key).addAll(added.getAsJsonArray(key)) }
        return File(folder.root, "shop-data.json").apply { writeText(data.toString()) }
    }
}
