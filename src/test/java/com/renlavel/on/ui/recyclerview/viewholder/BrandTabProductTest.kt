/*
 * One test opens a "Brand tabs" shop tab served from brand-tab-products.json. It checks the chosen
 * brand's tab, banner and product grid, then chooses the second brand and waits for the grid to
 * show its products. @Before starts the server and stores the preferences, and the test builds the
 * tab only after that. Holders are looked up again after each change instead of being kept, and
 * @After stops the server.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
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
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's brand tab module (pd_bn_tab_n01; test data brand-tab-products.json, a "Brand tabs"
 * tab), through the real converter (PdBnTabN01Converter), the ViewHolderType registry and its holders
 * (TabModuleViewHolder2, CompositeBannerViewHolder3, ProductGridViewHolder2).
 */
@RunWith(RobolectricTestRunner::class)
class BrandTabProductTest {

    /**
     * The folder receives the data file that the server reads, and JUnit removes it after the
     * test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        // The server is started before the test builds its ShopTabScreen, so the tab loads from
        // this data.
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "brand-tab-products.json"))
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
    fun brandTabsShowTheChosenBrandsBannerAndProducts() {
        // The tab is built here, after @Before has started the server and set the preferences.
        val tab = ShopTabScreen("Brand tabs")
        // The set with one product is left out: two tabs, the first chosen.
        val tabHolder = tab.holder(ViewHolderType.PD_BN_TAB_N01_TAB_VIEW_HOLDER).itemView
        // lists() returns the lists under the holder, and the first one is the tab bar.
        val tabs = lists(tabHolder).first()
        assertEquals(2, tabs.adapter!!.itemCount)
        // The first tab shows its label and then its brand name.
        assertEquals(listOf("Coats and knits", "Northwind"), texts(tabs.getChildAt(0)))
        // Each product row reads price and then name; these are the first brand's products because
        // the first tab starts chosen.
        assertEquals(listOf(listOf("149,000", "Northwind Wool blend long coat"), listOf("59,000", "Northwind Cable knit sweater"),
            listOf("159,000", "Northwind Cashmere scarf")), products(tab))
        val banner = tab.holder(ViewHolderType.PD_BN_TAB_N01_BANNER_VIEW_HOLDER).itemView
        banner.findViewById<View>(R.id.bannerImageView).performClick()
        val page = tab.nextStarted()
        assertWebPage("${server.baseUrl}/m/event/north-tab", page)

        // Choosing the second brand shows its banner and products.
        val second = tab.holder(ViewHolderType.PD_BN_TAB_N01_TAB_VIEW_HOLDER).itemView.let { lists(it).first() }.let { row ->
            row.scrollToPosition(1)
            // The whole window is laid out after the scroll, so the holder at position 1 exists
            // before it is looked up.
            ShopTabScreen.layout(row.rootView)
            // The assertion fails here with a NullPointerException if position 1 was still not
            // laid out.
            row.findViewHolderForAdapterPosition(1)!!.itemView
        }
        assertEquals(listOf("For the home", "Fabrikam Home"), texts(second))
        second.performClick()
        // The products load after the tap, so await retries until some row names the second brand.
        val others = await("the second brand's products") { products(tab).takeIf { rows -> rows.any { r -> r.any { it.contains("Fabrikam") } } } }
        // The last text of each row is the product name.
        assertEquals(listOf("Fabrikam Home Insulated steel tumbler", "Fabrikam Home Linen bed sheet set", "Contoso Sport Leather court sneakers"), others.map { it.last() })
        // The grid is looked up again after the switch, since the holder may have been rebound.
        val grid = lists(tab.holder(ViewHolderType.PD_BN_TAB_N01_PRODUCT_VIEW_HOLDER).itemView).first()
        grid.getChildAt(0).performClick()
        val product = tab.nextStarted()
        assertProduct("LO1004", product)
    }

    /**
     * Gives the texts of each laid-out product card in the grid, one list per card.
     */
    private fun products(tab: ShopTabScreen): List<List<String>> =
        lists(tab.holder(ViewHolderType.PD_BN_TAB_N01_PRODUCT_VIEW_HOLDER).itemView).first().let { grid -> (0 until grid.childCount).map { texts(grid.getChildAt(it)) } }
}
