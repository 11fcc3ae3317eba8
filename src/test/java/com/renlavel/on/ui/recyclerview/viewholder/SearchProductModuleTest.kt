package com.renlavel.on.ui.recyclerview.viewholder

import app.di2.ConfigPrefStore
import app.di2.ShopLogin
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
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's search product modules (test data search-product-kinds.json, a "Searched" tab),
 * through the real converters (DSearch04Converter, DSearch06Converter), which ask the display
 * server for their products by request id, the ViewHolderType registry and their holder
 * (ProductViewHolder5), and the gift swipe (d_search_13, DSearch13Converter and
 * app.search.present.ProductListViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class SearchProductModuleTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "search-product-kinds.json"))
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
    fun searchedProductsShowAndOpenTheirPagesAndAShortListIsLeftOut() {
        val tab = ShopTabScreen("Searched")
        val cards = (0 until 2).map { tab.holder(ViewHolderType.PRODUCT_HALF_VIEW_HOLDER, it).itemView }
        // Each card shows its rank, brand and name, and price; d_search_06's three products are not in the list.
        assertEquals(listOf(listOf("1", "Northwind Wool blend long coat", "149,000", "won"), listOf("2", "Fabrikam Home Insulated steel tumbler", "25,600", "won")),
            cards.map { texts(it).take(4) })
        assertEquals(2, tab.adapter.currentList.count { it.viewType == ViewHolderType.PRODUCT_HALF_VIEW_HOLDER.ordinal })
        cards[1].performClick()
        val product = tab.nextStarted()
        assertProduct("LO1004", product)
    }

    @Test
    fun giftSwipeShowsItsProductsUnderItsTitleAndOpensThem() {
        val tab = ShopTabScreen("Searched")
        val row = ShopTabScreen.lists(tab.holder(ViewHolderType.DSEARCH_13_PRODUCT_SWIPE_VIEW_HOLDER).itemView).first()
        assertEquals(listOf("베스트 선물세트"), texts(tab.holder(ViewHolderType.TITLE_VIEW_HOLDER).itemView))
        // Each gift shows its rank, brand and name, and price.
        assertEquals(2, row.adapter!!.itemCount)
        assertEquals(listOf("1", "Northwind Cashmere scarf", "159,000"), texts(row.getChildAt(0)))
        row.getChildAt(0).findViewById<android.view.View>(com.renlavel.R.id.productLayout).performClick()
        val product = tab.nextStarted()
        assertProduct("LO1007", product)
    }
}
