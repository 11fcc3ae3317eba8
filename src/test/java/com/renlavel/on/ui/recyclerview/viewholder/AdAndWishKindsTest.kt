package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.main.allviewpopup.AllViewPopupFragment
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.dataFile
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer

/**
 * The shop tab's ad and wish modules (test data ad-and-wish-kinds.json, an "Ads and wishes" tab),
 * each through its real converter, the ViewHolderType registry and its holder: the ad swipe
 * (ad_02, DAd02Converter, ProductMoreListViewHolder; signed-in members only), the three ad products
 * (ad_04, DAd04Converter, ProductViewHolder) and the wishes (d_wish_08; signed-in members only) in
 * their all-view popup, two a row (DWish08AllViewModuleConverter, ProductViewHolder6).
 */
@RunWith(RobolectricTestRunner::class)
class AdAndWishKindsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        server = ShopLogin.startServer(dataFile(folder, "ad-and-wish-kinds.json"))
        ConfigPrefStore(app).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    private fun signedInTab(): ShopTabScreen {
        ShopLogin.signInWithKeptToken(server, app.userSession, "hana", "hana1234")
        return ShopTabScreen("Ads and wishes")
    }

    @Test
    fun adSwipeShowsItsTitleAndEveryProductAndATapOpensOne() {
        val tab = signedInTab()
        assertEquals(listOf("Sponsored for you"), texts(tab.holder(ViewHolderType.TITLE_VIEW_HOLDER).itemView))
        val row = lists(tab.holder(ViewHolderType.PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER).itemView).first()
        // All four products, not just the first three; each the brand before its name.
        assertEquals(4, row.adapter!!.itemCount)
        assertEquals(listOf("Contoso Sport Travel backpack 30L", "109000", "won"), texts(item(row, 3, tab.idle)))
        item(row, 1, tab.idle).performClick()
        assertProduct("LO1002", tab.nextStarted())
    }

    @Test
    fun signedOutShopperSeesTheAdProductsButNeitherTheAdSwipeNorTheWishes() {
        val tab = ShopTabScreen("Ads and wishes")
        val loading = ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
        val types = await("every module's answer", tab.idle) {
            tab.adapter.currentList.map { it.viewType }.takeIf { loading !in it }
        }
        assertTrue(ViewHolderType.PRODUCT_ADFOUR_THREE_VIEW_HOLDER.ordinal in types)
        assertFalse(ViewHolderType.PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER.ordinal in types)
        assertFalse(ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal in types)
    }

    @Test
    fun adProductsShowTheFirstThreesPricesAndATapOpensOne() {
        val tab = ShopTabScreen("Ads and wishes")
        val products = tab.holder(ViewHolderType.PRODUCT_ADFOUR_THREE_VIEW_HOLDER).itemView
        // Four products: the first three show.
        assertEquals(listOf("159,000", "25,600", "119,000"), texts(products))
        products.findViewById<View>(R.id.product_item_two).performClick()
        assertProduct("LO1008", tab.nextStarted())
    }

    @Test
    fun wishesAllViewListsThemTwoARowAndATapOpensOne() {
        val tab = signedInTab()
        val title = tab.holder(ViewHolderType.TITLE_VIEW_HOLDER, 2).itemView
        assertEquals(listOf("Your wishes"), texts(title))
        title.findViewById<View>(R.id.tvArrowAllView).performClick()
        val popup = await("the all-view popup", tab.idle) { tab.home.supportFragmentManager.fragments.filterIsInstance<AllViewPopupFragment>().firstOrNull() }
        val list = await("the all-view list", tab.idle) { popup.view?.let { lists(it) }?.firstOrNull { (it.adapter?.itemCount ?: 0) > 1 } }
        val row = ViewHolderType.PRODUCT_MAIN_TWO_VIEW_HOLDER.ordinal
        assertEquals(listOf(1, 2), (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == row })
        // Three wishes: two in the first row, the third alone in the second.
        assertEquals(listOf("Fabrikam Home Linen bed sheet set", "Northwind Cable knit sweater"), texts(item(list, 1, tab.idle)))
        assertEquals(listOf("Contoso Sport Travel backpack 30L"), texts(item(list, 2, tab.idle)))
        item(list, 1, tab.idle).findViewById<View>(R.id.item02).performClick()
        assertProduct("LO1002", tab.nextStarted())
    }

    @Test
    fun aProductWithoutOptionsGoesToTheCartFromTheAllViewPopup() {
        val member = ShopLogin.signInWithKeptToken(server, app.userSession, "hana", "hana1234")
        val tab = ShopTabScreen("Ads and wishes")
        tab.holder(ViewHolderType.TITLE_VIEW_HOLDER, 2).itemView.findViewById<View>(R.id.tvArrowAllView).performClick()
        await("the all-view popup", tab.idle) { tab.home.supportFragmentManager.fragments.filterIsInstance<AllViewPopupFragment>().firstOrNull()?.view }
        // What an all-view row's cart button sends (ProductAllViewPopupItemViewHolder): the tumbler has no options.
        Cart.cart(Cart.Params("PD1004", "Fabrikam Home", "Insulated steel tumbler", "25600", "").apply { spdNo = "LO1004"; sitmNo = "LO1004_1001" })
        val inCart = { server.store.quantityInCart(member, "LO1004", "LO1004_1001") }
        await("the tumbler in the cart", tab.idle) { inCart().takeIf { it > 0 } }
        // One tap adds one: the popup handles it, not the home under it too.
        Thread.sleep(500)
        tab.idle()
        assertEquals(1, inCart())
    }
}
