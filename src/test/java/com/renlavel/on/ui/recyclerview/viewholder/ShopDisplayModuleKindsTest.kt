/*
 * Runs the shop tab against a local ShopServer fed display-module-kinds.json and checks what each
 * module's holder shows and what a tap starts or changes on the server. Before each test,
 * startServer starts the server, publishes its base URL through a system property and sets the
 * config preferences, so every ShopTabScreen built inside a test reads this server; stopServer
 * undoes both. Tests that need a member call ShopLogin.autoLogin before building the screen, so
 * holders bind with that member's wishes. Results that arrive later, such as wish lists, server
 * writes and period reloads, are polled with ShopLogin.await, and the rows and allViews helpers
 * walk list rows and view trees.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.wish.ProductWishManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.gson.JsonObject
import app.header.MallType
import app.webview.WebUrls
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.webview.LoginWebViewActivity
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
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.dataFile

/**
 * The module kinds of the shop tab that the stand-in server's own data lacks (brand and store
 * wishes, a brand grid with brand numbers, a best list by period, best tabs, product tabs with a
 * sold-out product): the test data display-module-kinds.json adds them as a "Brands" tab, and each
 * module goes through the real converter, the ViewHolderType registry and its holder. Also the
 * logged-in member's product wishes on the product cards.
 */
@RunWith(RobolectricTestRunner::class)
class ShopDisplayModuleKindsTest {

    /**
     * Gives dataFile a fresh folder for each test; JUnit deletes it after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Assigned in startServer before each test; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var server: ShopServer
    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        // The server must run before its baseUrl can be published on the next line.
        server = ShopServer.start(dataFile = dataFile(folder, "display-module-kinds.json"))
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        ConfigPrefStore(app).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun stopServer() {
        // Cleared before shutdown so a later test in the same JVM does not pick up this test's
        // URL.
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun brandStoresShowTheMembersBrandWishesAndAHeartWishesABrand() {
        // The splash leaves the mall chosen; the brand pages are the mall's.
        app.mainProperty.switchMall(MallType.LOTTE_ON)
        // Logged in before the screen is built, so the brand module can ask for this member's
        // brand wishes.
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        val tab = ShopTabScreen("Brands")
        val stores = lists(tab.holder(ViewHolderType.BRAND_STORE_DIBS_VIEW_HOLDER).itemView).first()
        val adapter = stores.adapter as BrandStoreItemAdapter
        // Store names longer than six characters are cut to six and get "...", so a name such as
        // "Northwind" becomes "Northw...".
        assertEquals(listOf("Northw...", "Contos...", "Fabrik..."), rows(stores).flatMap { texts(it) })
        // Hana wishes Contoso Sport (TR200) already: its heart is on once the wishes are asked.
        ShopLogin.await("the member's brand wishes") { true.takeIf { adapter.currentList[1].isWish } }
        assertEquals(listOf(false, true, false), adapter.currentList.map { it.isWish })

        // A heart tap must reach the server first (TR100 stored) and only then turn the adapter's
        // item on; the two waits keep that order.
        rows(stores)[0].findViewById<View>(R.id.imageDibsLayout).performClick()
        val member = server.store.memberByLoginId("hana")
        ShopLogin.await("Northwind in the brand wishes") { true.takeIf { "TR100" in server.store.wishedBrands(member!!) } }
        ShopLogin.await("the heart on") { true.takeIf { adapter.currentList[0].isWish } }

        // The shop link uses the brand number (B300), not the wish id (TR300): base URL + "/1/" +
        // "B300".
        rows(stores)[2].performClick()
        assertWebPage("${WebUrls.INSTANCE.brandShopListUrl}/1/B300", tab.nextStarted())
    }

    @Test
    fun storeModuleOpensTheSellersShopAndItsHeartAsksASignedOutUserToLogIn() {
        // No login in this test, so the heart tap below starts the login page instead of adding a
        // wish.
        val tab = ShopTabScreen("Brands")
        // Brands and stores share one holder type; index 1 is the second such holder, the store
        // module.
        val stores = lists(tab.holder(ViewHolderType.BRAND_STORE_DIBS_VIEW_HOLDER, 1).itemView).first()
        assertEquals(listOf("Northwind", "Fabrikam Home"), rows(stores).flatMap { texts(it) })
        rows(stores)[1].performClick()
        // The seller id is appended to sellerShopUrl as it stands, with no separator added.
        assertWebPage("${WebUrls.INSTANCE.sellerShopUrl}TR300", tab.nextStarted())
        rows(stores)[0].findViewById<View>(R.id.imageDibsLayout).performClick()
        assertEquals(LoginWebViewActivity::class.java.name, tab.nextStarted()?.component?.className)
    }

    @Test
    fun brandGridCellOpensTheBrandsShopByItsNumber() {
        val tab = ShopTabScreen("Brands")
        val grid = tab.holder(ViewHolderType.GRID_VIEW_HOLDER).itemView
        // Grid cells cut names to seven characters before "...", one more than the store list.
        assertEquals(listOf("Northwi...", "Contoso..."), texts(grid))
        (grid as ViewGroup).getChildAt(1).performClick()
        assertWebPage("${WebUrls.INSTANCE.brandShopListUrl}/1/B200", tab.nextStarted())
    }

    @Test
    fun bestListShowsTheRankedProductsOfAPeriodAndAPeriodTapLoadsItsOwn() {
        val tab = ShopTabScreen("Brands")
        val periods = tab.holder(ViewHolderType.BEST_PERIOD_VIEW_HOLDER).itemView
        assertEquals(listOf("Now", "Today"), texts(periods).take(2))
        // Found by a full walk of the view tree because the period label sits nested inside the
        // holder; it is taken before any tap changes the list.
        val today = allViews(periods).first { it is TextView && texts(it) == listOf("Today") }
        // Now: LO1003, LO1001, LO1008, ranked from 01.
        val first = tab.holder(ViewHolderType.BEST_PRODUCT_TWO_VIEW_HOLDER).itemView
        // Text order of a best card: brand, discount, price, name, then the rank.
        assertEquals(listOf("Contoso Sport", "10%", "89,000", "Everyday running sneakers", "01"), texts(first).take(5))
        // The rank is zero-padded to two digits, so the second card reads "02".
        assertEquals("02", tab.holder(ViewHolderType.BEST_PRODUCT_TWO_VIEW_HOLDER, 1).itemView.findViewById<TextView>(R.id.rankingNumberTextView).text.toString())
        first.performClick()
        assertProduct("LO1003", tab.nextStarted())

        today.performClick()
        // Tapping a period reloads the list; the wait passes once the first card carries a product
        // of Today's list.
        ShopLogin.await("the products of today") {
            true.takeIf { "Insulated steel tumbler" in texts(tab.holder(ViewHolderType.BEST_PRODUCT_TWO_VIEW_HOLDER).itemView) }
        }
    }

    @Test
    fun bestTabsLoadTheModulesOfTheChosenTabBelowThem() {
        val tab = ShopTabScreen("Brands")
        val categories = lists(tab.holder(ViewHolderType.BEST_TAB_DOUBLE_VIEW_HOLDER).itemView).first()
        // The chosen tab decides which modules follow, so the title below comes from Women's
        // modules.
        assertEquals(listOf("Women", "Living"), rows(categories).flatMap { texts(it) })
        // The first tab (Women) is chosen: its modules follow the best tabs.
        assertEquals(listOf("Fashion this season"), texts(tab.holder(ViewHolderType.TITLE_VIEW_HOLDER).itemView))

        rows(categories)[1].performClick()
        // Polls until the title holder shows Living's module title in place of Women's.
        ShopLogin.await("the modules of Living") {
            true.takeIf { texts(tab.holder(ViewHolderType.TITLE_VIEW_HOLDER).itemView) == listOf("Picked for you") }
        }
    }

    @Test
    fun productTabsShowEachTabsTitleAndProductsWithASoldOutCardMarked() {
        val tab = ShopTabScreen("Brands")
        val tabs = lists(tab.holder(ViewHolderType.PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER).itemView).first()
        // Reads childCount, so only the tabs already laid out are counted, unlike rows, which
        // walks every adapter position.
        assertEquals(listOf("Outer", "Shoes"), (0 until tabs.childCount).flatMap { texts(tabs.getChildAt(it)) })
        val title = tab.holder(ViewHolderType.PRODUCT_TAB_MIX_TITLE_VIEW_HOLDER).itemView
        assertEquals(listOf("# Warm coats"), texts(title))
        title.performClick()
        assertWebPage("${server.baseUrl}/m/theme/outer", tab.nextStarted())

        // LO1005 has no stock: its card shows the sold-out layer instead of its name; LO1001 sells.
        val soldOut = texts(tab.holder(ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER, 0).itemView)
        // The texts are passed as the failure message so a failing run shows what the card held.
        assertTrue(soldOut.toString(), "Product soldout filter title" in soldOut)
        assertTrue(soldOut.none { "Travel backpack" in it })
        val selling = texts(tab.holder(ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER, 1).itemView)
        assertTrue(selling.toString(), selling.any { "Wool blend long coat" in it } && "Product soldout filter title" !in selling)
    }

    @Test
    fun productCardsShowTheLoggedInMembersWishesAndAWishedHeartTakesTheWishOff() {
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        // Waits for the wish cache before the Fashion screen is built, so the hearts bind with the
        // member's wishes.
        ShopLogin.await("the member's wishes") { true.takeIf { ProductWishManager.isCacheReady() } }
        val cards = rows(lists(ShopTabScreen("Fashion").holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER).itemView).first())
        // Fashion picks: LO1001, LO1002, LO1003 (wished by hana), ...
        val hearts = cards.take(3).map { it.findViewById<View>(R.id.addWishAnimationView) }
        // A wished product's heart is described as "Product wish cancel"; an unwished one as
        // "Product wish".
        assertEquals(listOf("Product wish", "Product wish", "Product wish cancel"), hearts.map { it.contentDescription.toString() })

        hearts[2].performClick()
        // Throws at once if the login id has no member on the server, rather than polling with
        // null.
        val member = server.store.memberByLoginId("hana")!!
        ShopLogin.await("LO1003 off the wishes") { true.takeIf { !server.store.isProductWished(member, "LO1003") } }
    }

    /** Each row of a horizontal list, laid out. */
    private fun rows(list: RecyclerView): List<View> = (0 until list.adapter!!.itemCount).map { position ->
        list.scrollToPosition(position)
        // Scrolling to each position and then laying out creates the holder even for rows off
        // screen; the !! fails if none is bound.
        layout(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Collects depth-first with each view before its children; a view that is not a ViewGroup
     * gives only itself.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}
