/*
 * Drives the gift finder module of a shop tab against a stub server loaded with gift-finder.json,
 * then checks what its holders show and what their taps start. The setup starts the server, writes
 * two preferences and opens the tab, so each test gets a fresh tab and server. The helpers read
 * the tab adapter's current list by view type, and they collect texts from holders or from the
 * items of a horizontal strip. The tests cover the first state and its taps, a filter pick with
 * its reload and popup arguments, and the analytics event a pick logs.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.net.Uri
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlavel.on.main.allviewpopup.AllViewPopupFragment
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.dataFile
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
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
 * The shop tab's gift finder (d_search_15, DSearch15ModuleConverter; test data gift-finder.json, a
 * "Gift finder" tab): its categories (CategoryViewHolder), the chosen category's price filters
 * (PriceViewHolder), the chosen filter's products (ProductViewHolder12) and the more button
 * (MoreButtonViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class GiftFinderModuleTest {

    /**
     * Each test gets its own temporary folder, which dataFile is handed along with the data file's
     * name.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer
    /**
     * Set only at the end of openTab, so the helpers below work only once setup has run.
     */
    private lateinit var tab: ShopTabScreen

    /**
     * The tab is built last, after the server is up and the preferences are written, so that the
     * tab is created with both in place.
     */
    @Before
    fun openTab() {
        server = ShopLogin.startServer(dataFile(folder, "gift-finder.json"))
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
        tab = ShopTabScreen("Gift finder")
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    /**
     * Counts entries in the adapter's list, not laid-out views, so products off screen count too;
     * each entry's viewType holds the registry ordinal.
     */
    private fun productCount(): Int = tab.adapter.currentList.count { it.viewType == ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal }

    /**
     * Asks for each product holder by its index among products, from 0 to the count less one; with
     * no products it returns an empty list.
     */
    private fun shownProducts(): List<List<String>> =
        (0 until productCount()).map { texts(tab.holder(ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER, it).itemView) }

    /**
     * Takes the first list inside the holder and, for each adapter position, scrolls to it and
     * reads its texts, for example [["For him"], ["For her"]] for the categories.
     */
    private fun labels(type: ViewHolderType): List<List<String>> {
        val strip = lists(tab.holder(type).itemView).first()
        return (0 until strip.adapter!!.itemCount).map { texts(item(strip, it)) }
    }

    @Test
    fun giftFinderShowsCategoriesPriceFiltersAndProductsAndItsTapsOpenTheProductAndTheMoreLink() {
        // The more button below reads For him, so the first category is the chosen one when the
        // tab opens.
        assertEquals(listOf(listOf("For him"), listOf("For her")), labels(ViewHolderType.D_SEARCH_15_PRESENT_CATEGORY))
        assertEquals(listOf(listOf("전체"), listOf("Under 100,000")), labels(ViewHolderType.D_SEARCH_15_PRESENT_PRICE))
        assertEquals(listOf(listOf("Northwind Cashmere scarf"), listOf("Northwind Cable knit sweater")), shownProducts())

        // Index 1 is the second product, the knit sweater, whose product number is LO1002.
        tab.holder(ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER, 1).itemView.performClick()
        assertProduct("LO1002", tab.nextStarted())

        // The more button names the chosen category and opens the answer's more link.
        val more = tab.holder(ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView
        assertEquals(listOf("For him 더보기"), texts(more))
        more.findViewById<android.view.View>(com.renlavel.R.id.moreButton).performClick()
        assertWebPage("${server.baseUrl}/m/search/gifts", tab.nextStarted())
    }

    @Test
    fun choosingAPriceFilterLoadsItsProductsAndTheMoreButtonOpensTheirPopup() {
        val prices = lists(tab.holder(ViewHolderType.D_SEARCH_15_PRESENT_PRICE).itemView).first()
        item(prices, 1).performClick()
        // await retries until the block gives a non-null value, and takeIf stays null until
        // exactly one product is listed, so the check waits for the reload and does not read the
        // old two products.
        ShopLogin.await("the filter's products") { productCount().takeIf { it == 1 } }
        assertEquals(listOf(listOf("Northwind Cable knit sweater")), shownProducts())
        // The price row is kept with the chosen filter marked.
        val kept = lists(tab.holder(ViewHolderType.D_SEARCH_15_PRESENT_PRICE).itemView).first()
        // The first item, 전체, is not selected, and the second, Under 100,000, is.
        assertEquals(listOf(false, true), (0 until 2).map { item(kept, it).findViewById<android.view.View>(com.renlavel.R.id.tabBgLayout).isSelected })

        // With no more link, the more button opens the all-view popup of this category and filter.
        tab.holder(ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView
            .findViewById<android.view.View>(com.renlavel.R.id.moreButton).performClick()
        // Runs pending work so that the popup fragment has been added before the fragment manager
        // is read.
        tab.idle()
        val popup = tab.home.supportFragmentManager.fragments.filterIsInstance<AllViewPopupFragment>().single()
        val url = Uri.parse(popup.requireArguments().getString("KEY_MORE_LINK_URL"))
        // The shop number and price range 0 to 100000 come from the chosen category and filter,
        // and popupYn Y marks the popup form.
        assertEquals(listOf("7201", "0", "100000", "Y"), listOf("dshopNo", "prcStrtVal", "prcEndVal", "popupYn").map { url.getQueryParameter(it) })
    }

    @Test
    fun aPriceFilterPickIsLoggedWithTheModulesArea() {
        val prices = lists(tab.holder(ViewHolderType.D_SEARCH_15_PRESENT_PRICE).itemView).first()
        // The count taken before the tap lets drop keep only events that the tap logged; single
        // then fails on none or on more than one select_promotion.
        val before = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.size
        item(prices, 1).performClick()
        val event = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.drop(before)
            .single { it.name == "select_promotion" }
        assertEquals("gift-finder", event.params.getString("promotion_name"))
    }
}
