package com.renlavel.on.ui.recyclerview.viewholder

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di2.ShopLogin
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.webview.LoginWebViewActivity
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The shop tab's sub-tab and wish modules (test data sub-tab-kinds.json), each through its real
 * converter, the ViewHolderType registry and its holder: the tab banners (product_comb_03,
 * ProductComb03ModuleConverter, SubTabViewHolder's row of tabs over PromotionBannerViewHolder4's
 * banner and the chosen tab's products, asked of the display server by its dsetNo), the category
 * best (d_b_catebest_01, DBCateBest01Converter: the search server's categories as
 * TabModuleViewHolder's tabs over the chosen category's ranking) and the store's wish bar
 * (store_wish, StoreWishConverter, WishViewHolder: a visitor is sent to sign in, a member's tap
 * wishes the store and a second one takes the wish off once confirmed).
 */
@RunWith(RobolectricTestRunner::class)
class SubTabModuleKindsTest {

    @get:Rule
    val shop = ShopTabServer("sub-tab-kinds.json")
    private val server get() = shop.server

    @Test
    fun categoryBestShowsTheCataloguesCategoriesOverTheChosenOnesRanking() {
        val tab = ShopTabScreen("Category best")
        val tabs = lists(tab.holder(ViewHolderType.DB_CATE_BEST_TAB_VIEW_HOLDER).itemView).first()
        ShopTabScreen.layout(tabs)
        assertEquals(listOf("Outer", "Knit", "Shoes"), (0..2).flatMap { texts(item(tabs, it)) })
        assertEquals(listOf("Wool blend long coat"), products(tab))

        item(tabs, 1).performClick()
        ShopLogin.await("the Knit ranking") { products(tab).takeIf { it == listOf("Cable knit sweater", "Cashmere scarf") } }
        tab.holder(ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER, 1).itemView.performClick()
        assertProduct("LO1007", tab.nextStarted())
    }

    @Test
    fun storeWishShowsItsTextAndSendsAVisitorToSignIn() {
        val tab = ShopTabScreen("Store wish")
        val bar = tab.holder(ViewHolderType.STORE_WISH_VIEW_HOLDER).itemView
        assertEquals("128 people wish this store", bar.findViewById<TextView>(R.id.wishText).text.toString())
        bar.findViewById<View>(R.id.lavWish).performClick()
        assertEquals(LoginWebViewActivity::class.java.name, tab.nextStarted()?.component?.className)
    }

    @Test
    fun tabBannersShowTheFirstTabsPlanAndProductsAndAnotherTabBringsItsOwn() {
        val tab = ShopTabScreen("Tab banners")
        // The set without a name is left out.
        val tabRow = lists(tab.holder(ViewHolderType.PRODUCT_COMB_03_SUB_TAB_VIEW_HOLDER).itemView).first()
        assertEquals(listOf("Coats", "Shoes"), (0 until tabRow.adapter!!.itemCount).flatMap { texts(item(tabRow, it, tab.idle)) })
        assertEquals(listOf("Wool blend long coat", "Cashmere scarf"), products(tab))

        item(tabRow, 1, tab.idle).performClick()
        ShopLogin.await("the Shoes products") { products(tab).takeIf { it == listOf("Everyday running sneakers", "Leather court sneakers") } }
        tab.holder(ViewHolderType.PROMOTION15_IMAGE_BANNER_VIEW_HOLDER).itemView.performClick()
        assertWebPage("${server.baseUrl}/m/plan/shoes", tab.nextStarted())
    }

    @Test
    fun storeWishTakesAMembersWishAndTakesItOffOnlyAfterConfirming() {
        ShopLogin.autoLogin(server, (RuntimeEnvironment.getApplication() as LotteOnApplication).userSession, "hana", "hana1234")
        val tab = ShopTabScreen("Store wish")
        val heart = tab.holder(ViewHolderType.STORE_WISH_VIEW_HOLDER).itemView.findViewById<View>(R.id.lavWish)
        assertEquals("Product wish cancel", heart.contentDescription)
        heart.performClick()
        await("the wished heart", tab.idle) { true.takeIf { heart.contentDescription == "Product wish success" } }
        val hana = server.store.memberByLoginId("hana")!!

        // A wished store asks first: cancelling keeps the wish.
        heart.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Product store wish dialog cancel", ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        tab.idle()
        assertEquals(listOf("5303"), server.store.wishedShops(hana))

        heart.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the store off hana's wishes", tab.idle) { true.takeIf { server.store.wishedShops(hana).isEmpty() && heart.contentDescription == "Product wish cancel" } }
    }

    /** The names the tab's half-width product cards show, in order. */
    private fun products(tab: ShopTabScreen): List<String> {
        val names = listOf("Wool blend long coat", "Cable knit sweater", "Cashmere scarf", "Everyday running sneakers", "Leather court sneakers")
        val count = tab.adapter.currentList.count { it.viewType == ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal }
        return (0 until count).mapNotNull { n -> texts(tab.holder(ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER, n).itemView).joinToString(" ").let { shown -> names.firstOrNull { it in shown } } }
    }
}
