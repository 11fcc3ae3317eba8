package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.webview.LoginWebViewActivity
import com.renlavel.on.webview.WebBridge
import app.eventbus.EventBus
import app.wish.ProductWishManager
import com.renlavel.on.eventBus.BusEvent
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import org.junit.Rule
import app.di2.ShopServerRule

/**
 * The shop tab's display-module list as the app builds it: the stand-in server's Fashion tab ->
 * the module converters -> the tab's ItemAdapter, each holder made by its factory through the
 * ViewHolderType registry and bound to the converter's entity.
 */
@RunWith(RobolectricTestRunner::class)
class ShopModuleListTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        ConfigPrefStore(app).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @Test
    fun fashionTabShowsEachModuleKindAndItsTapsOpenTheirPages() {
        val tab = ShopTabScreen("Fashion")

        assertEquals(listOf("Fashion this season"), texts(tab.holder(ViewHolderType.TITLE_VIEW_HOLDER).itemView))
        // product_twohalf: a carousel of product cards with the discount, the price and the brand.
        val carousel = texts(tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER).itemView)
        assertEquals(listOf("21%", "149,000"), carousel.take(2))
        assertTrue("Northwind Wool blend long coat" in carousel)
        // brand_01: one cell a brand, names cut to seven characters.
        assertEquals(listOf("Northwi...", "Contoso...", "Fabrika..."), texts(tab.holder(ViewHolderType.GRID_VIEW_HOLDER).itemView))
        // product_11: at most three of the module's four products, by name, in its order.
        assertEquals(
            listOf("Contoso Sport Everyday running sneakers", "Northwind Cable knit sweater", "Contoso Sport Leather court sneakers"),
            texts(tab.holder(ViewHolderType.PRODUCT_PRICE_VERTICAL_TYPE_VIEW_HOLDER).itemView),
        )

        // A tap on a product, in the carousel or the list, opens the product's page.
        lists(tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER).itemView).first().getChildAt(0).performClick()
        assertProduct("LO1001", tab.nextStarted())
        lists(tab.holder(ViewHolderType.PRODUCT_PRICE_VERTICAL_TYPE_VIEW_HOLDER).itemView).first().getChildAt(2).performClick()
        assertProduct("LO1008", tab.nextStarted())

        // image_banner_17: each banner its own row; a tap opens the banner's page.
        val banner = tab.holder(ViewHolderType.IMAGE_BANNER_LISTED_VIEW_HOLDER)
        assertEquals(listOf("Gift guide"), texts(banner.itemView))
        banner.itemView.performClick()
        assertWebPage("${server.baseUrl}/m/event/gift", tab.nextStarted())

        // square_banner_swipe: a swipe list of banners; a tap on one opens its page.
        val slides = lists(tab.holder(ViewHolderType.SQUARE_BANNER_SWIPE_VIEW_HOLDER).itemView).first()
        assertEquals(listOf("Shoe care"), texts(slides.getChildAt(0)))
        slides.getChildAt(0).performClick()
        assertWebPage("${server.baseUrl}/m/event/shoes", tab.nextStarted())
    }

    @Test
    fun homeKeywordChipsOpenTheirSearch() {
        val tab = ShopTabScreen("Home")
        val chips = lists(tab.holder(ViewHolderType.KEYWORD_VIEW_HOLDER).itemView).first()
        assertEquals(listOf("#coat", "#sneakers", "#tumbler"), (0 until chips.childCount).flatMap { texts(chips.getChildAt(it)) })
        chips.getChildAt(1).findViewById<View>(R.id.tvKeywordItem).performClick()
        assertWebPage("${server.baseUrl}/m/search?q=sneakers", tab.nextStarted())
    }

    @Test
    fun wishHeartOfACarouselCardAsksForALoginThenTogglesTheMembersWish() {
        var tab = ShopTabScreen("Fashion")
        heartOfFirstCard(tab).performClick()
        assertEquals(LoginWebViewActivity::class.java.name, tab.nextStarted()?.component?.className)

        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        tab = ShopTabScreen("Fashion")
        val member = server.store.memberByLoginId("hana")
        heartOfFirstCard(tab).performClick()
        ShopLogin.await("the wish on the server") { true.takeIf { server.store.isProductWished(member, "LO1001") } }
    }

    @Test
    fun wishHeartOfALaterCardTurnsEmptyAndFilledAgainWithEachTap() {
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        val tab = ShopTabScreen("Home")
        val member = server.store.memberByLoginId("hana")
        // LO1003, hana's wish, is the third card of the home's product row.
        assertEquals("Product wish cancel", heartOfCard(tab, 2).contentDescription)
        heartOfCard(tab, 2).performClick()
        ShopLogin.await("the wish removed") { true.takeIf { !server.store.isProductWished(member, "LO1003") } }
        val heart = heartOfCard(tab, 2)
        assertEquals("Product wish", heart.contentDescription)
        heart.performClick()
        ShopLogin.await("the wish added again") { true.takeIf { server.store.isProductWished(member, "LO1003") } }
    }

    @Test
    fun aMemberSignedInOnTheLoginPageAfterAnotherAddsTheWishTheOtherFilled() {
        val tab = ShopTabScreen("Fashion")
        shownHeart(tab).performClick()
        val page = Robolectric.buildActivity(LoginWebViewActivity::class.java, tab.nextStarted()).setup().get()
        // Whose info each member-info answer brought; the home gets the answer in the same turn.
        var answered: String? = null
        EventBus.subscribe<BusEvent.CallbackMemberInfo>(page) { answered = app.userSession.memberInfo?.mbNo }
        val signIn = { id: String, password: String ->
            callLogin(page, "loginSuccess", JSONObject(ShopLogin.pageLogin(server, id, password).toString()).put("isWebRedirect", "Y"))
            val member = server.store.memberByLoginId(id)
            ShopLogin.await("$id's member info and wishes") { member?.takeIf { answered == it.mbNo && ProductWishManager.isCacheReady() } }
        }
        val hana = signIn("hana", "hana1234")
        shownHeart(tab).performClick()
        // She signs out once the app has the server's answer, as its heart shows it; not only once the server has the wish.
        ShopLogin.await("hana's wish") { true.takeIf { server.store.isProductWished(hana, "LO1001") && ProductWishManager.isWished("LO1001") } }

        callLogin(page, "logoutResult", JSONObject().put("result", true))
        val minsu = signIn("minsu", "minsu5678")
        // The home is loaded again for minsu (it may come in after his wishes): LO1001 is none of his
        // wishes, and his first tap adds it.
        val heart = ShopLogin.await("minsu's home without hana's wish") {
            shownHeart(ShopTabScreen("Fashion", false, tab.home)).takeIf { it.contentDescription == "Product wish" }
        }
        heart.performClick()
        ShopLogin.await("minsu's wish") { true.takeIf { server.store.isProductWished(minsu, "LO1001") } }
    }

    /** What the login page runs: callApp({function: "login", action, values}) on its "LotteON" bridge. */
    private fun callLogin(page: LoginWebViewActivity, action: String, values: JSONObject) {
        val bridge = shadowOf(page.webView).getJavascriptInterface("LotteON") as WebBridge
        bridge.callApp(JSONObject().put("function", "login").put("action", action).put("values", values).toString())
    }

    /** The heart of the first card of the tab's product carousel, as the tab's own list shows it. */
    private fun shownHeart(tab: ShopTabScreen): View {
        val carousel = tab.adapter.currentList.indexOfFirst { it.viewType == ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal }
        return item(lists(item(tab.list, carousel)).first(), 0).findViewById(R.id.addWishAnimationView)
    }

    private fun heartOfCard(tab: ShopTabScreen, position: Int): View =
        item(lists(tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER).itemView).first(), position)
            .findViewById(R.id.addWishAnimationView)

    private fun heartOfFirstCard(tab: ShopTabScreen): View =
        lists(tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER).itemView).first()
            .getChildAt(0).findViewById(R.id.addWishAnimationView)
}
