package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.gson.JsonParser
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
 * The shop tab's product set modules (test data product-set-kinds.json, a "Product sets" tab): the
 * product combination (product_comb_01, ProductCombViewHolder) from its display set, and the async
 * modules that load their sets on their own: the timer swipe (product_timer_swipe,
 * ProductTimerViewHolder) and the theme (product_theme, ImageBannerViewHolder3 over a product
 * swipe list), each through the real converter, the ViewHolderType registry and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSetKindsTest {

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
    fun productCombinationShowsItsTextsAndProductsAndATapOpensItsPageOrAProduct() {
        val tab = ShopTabScreen("Product sets")
        val comb = tab.holder(ViewHolderType.PRODUCT_COMB_VIEW_HOLDER).itemView
        assertTrue(texts(comb).containsAll(listOf("Winter layers", "Three pieces for the cold")))
        val products = lists(comb).first()
        assertEquals(3, products.adapter!!.itemCount)
        comb.findViewById<View>(com.renlavel.R.id.ivProductComb).performClick()
        assertWebPage("${server.baseUrl}/m/event/layers", tab.nextStarted())

        item(products, 2).performClick()
        assertProduct("LO1007", tab.nextStarted())
    }

    @Test
    fun timerSwipeShowsItsSetsProductAndATapOpensIt() {
        val tab = ShopTabScreen("Product sets")
        val timer = tab.holder(ViewHolderType.PRODUCT_TIMER_SWIPE_VIEW_HOLDER).itemView
        val shown = texts(timer)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ends tonight", "Insulated steel tumbler")))
        val cards = lists(timer).first()
        val card = (0 until cards.childCount).map { cards.getChildAt(it) }.first { "Insulated steel tumbler" in texts(it) }
        card.performClick()
        assertProduct("LO1004", tab.nextStarted())
    }

    @Test
    fun themeShowsItsBannerOverItsProductsAndABannerTapOpensTheTheme() {
        val tab = ShopTabScreen("Product sets")
        val banner = tab.holder(ViewHolderType.PRODUCT_THEME_IMAGE_BANNER_VIEW_HOLDER).itemView
        assertEquals(listOf("Cabin weekend"), texts(banner))
        banner.performClick()
        assertWebPage("${server.baseUrl}/m/event/cabin", tab.nextStarted())

        val products = lists(tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER).itemView).first()
        assertEquals(3, products.adapter!!.itemCount)
        assertTrue(texts(item(products, 0)).any { it.endsWith("Linen bed sheet set") })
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
        val added = javaClass.getResourceAsStream("/shop/product-set-kinds.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
        listOf("tabs", "modules").forEach { key -> data.getAsJsonArray(key).addAll(added.getAsJsonArray(key)) }
        return File(folder.root, "shop-data.json").apply { writeText(data.toString()) }
    }
}
