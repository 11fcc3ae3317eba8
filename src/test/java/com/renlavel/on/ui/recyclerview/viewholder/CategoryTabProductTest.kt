/*
 * The test opens a "Category tabs" shop tab served from category-tab-products.json and reads one
 * module's tab bar and product list. It then taps the second tab, lays the module out again and
 * checks that the list shows that tab's products. Finally it taps a product and the "more" view,
 * checking the intent that each tap starts. The server is started and the preferences are stored
 * before the tab is built, and the server is stopped after the test.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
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
 * The shop tab's category tab products (pd_tab_n02; test data category-tab-products.json, a
 * "Category tabs" tab), through the real converter (PdTabN02Converter), the ViewHolderType registry
 * and its holder (PromotionViewHolder4 with its ProductAdapter).
 */
@RunWith(RobolectricTestRunner::class)
class CategoryTabProductTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        // The data file is copied into the temporary folder and served from there.
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "category-tab-products.json"))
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
    fun categoryTabsShowTheirProductsAndOpenThemOrTheMorePage() {
        // The tab is built after the server is up, so the module loads from its data.
        val tab = ShopTabScreen("Category tabs")
        val module = tab.holder(ViewHolderType.PD_TAB_N02_VIEW_HOLDER).itemView
        val tabs = module.findViewById<RecyclerView>(R.id.rvTabList)
        val products = module.findViewById<RecyclerView>(R.id.rvProductList)
        // The title is the last text in the module's views.
        assertEquals("Shop by category", texts(module).last())
        // The tab with one product is left out.
        assertEquals(listOf("Outer", "Home"), (0 until tabs.childCount).flatMap { texts(tabs.getChildAt(it)) })
        // The first tab starts chosen and has two products in the adapter.
        assertEquals(2, products.adapter!!.itemCount)
        // Texts read discount, price, list price and name. The discount checks out: 149,000 /
        // 189,000 ≈ 0.79, which is 21% off.
        assertEquals(listOf("21%", "149,000", "189,000", "Northwind Wool blend long coat"), texts(products.getChildAt(0)))
        // The second tab shows its own products.
        tabs.getChildAt(1).performClick()
        // Laying out again after the tap makes the product list show rows for the new tab before
        // they are read.
        ShopTabScreen.layout(module)
        // 25,600 / 32,000 = 0.80, so the second tab's first product shows 20%.
        assertEquals(listOf("20%", "25,600", "32,000", "Fabrikam Home Insulated steel tumbler"), texts(products.getChildAt(0)))
        products.getChildAt(0).performClick()
        val product = tab.nextStarted()
        assertProduct("LO1004", product)
        // The "more" view opens the category page on the server.
        module.findViewById<View>(R.id.more).performClick()
        val page = tab.nextStarted()
        assertWebPage("${server.baseUrl}/m/category/all", page)
    }
}
