/*
 * Tests the async tabbed modules of a "Tab picks" tab, served from product-tab-coupon-kinds.json.
 * The pd_tab_n03 module shows text tabs with a product list and a more button. The
 * pd_bn_tab_cp_n01 module shows brand tabs with a banner, a coupon and products. The bn_cp_n01
 * module is a single brand coupon. Setup starts a server per test and writes two preferences, and
 * teardown stops it. Each test opens the screen and taps tabs, banners, products or coupon
 * buttons. It checks the started activity with the local assertWebPage and assertProduct helpers,
 * while item and clickable find laid-out rows and tappable views.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.webview.LoginWebViewActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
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
import org.robolectric.shadows.ShadowToast
import server.stub.ShopServer

/**
 * The shop tab's tabbed product modules (test data product-tab-coupon-kinds.json, a "Tab picks"
 * tab), each loading its async answer: the product tabs (pd_tab_n03, PdTabN03Converter: a title,
 * text tabs (NestedCarouselViewHolder), the tab's products (TabProductListViewHolder) and its more
 * button (MoreButtonViewHolder3)), whose other tabs load their products from the tab's own address;
 * and the brand coupon days (pd_bn_tab_cp_n01, PdBnTabCpN01Converter: brand tabs (BrandTabViewHolder),
 * the brand's banner (PdBnTabCpN01BannerViewHolder), coupon (PromotionCouponViewHolder) and
 * products (ProductListViewHolder5)); and a brand's coupon (bn_cp_n01, BnCpN01Converter, CouponViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class ProductTabCouponKindsTest {

    /**
     * The temporary folder holds the test data file the server is started from.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    /**
     * Runs before every test, so each test gets a fresh server and the same two preference values.
     */
    @Before
    fun startServer() {
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "product-tab-coupon-kinds.json"))
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun stopServer() {
        // Stops the server assigned in setup, so no server outlives its test.
        ShopLogin.stopServer(server)
    }

    @Test
    fun productTabsShowTheFirstTabsProductsAndMoreButtonAndAnotherTabLoadsItsOwn() {
        // Before any check, this looks up the second renewal title holder, the one the brand
        // coupon module adds. The returned holder is not used.
        val tab = ShopTabScreen("Tab picks").also { it.holder(ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER, 1) }
        assertEquals(listOf("Weekly picks"), texts(tab.holder(ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER, 0).itemView))
        val tabs = lists(tab.holder(ViewHolderType.PD_TAB_N03_SUB_TAB_TXT_VIEW_HOLDER).itemView).first()
        // Only the first two tabs are read, each a list of one text.
        assertEquals(listOf(listOf("Warm"), listOf("Home")), (0 until 2).map { texts(item(tabs, it)) })
        val products = lists(tab.holder(ViewHolderType.PD_TAB_N03_PRODUCT_LIST_VIEW_HOLDER).itemView).first()
        // The first tab's list holds five products. Its first row reads discount, price, name,
        // rating.
        assertEquals(5, products.adapter!!.itemCount)
        assertEquals(listOf("21%", "149,000", "Northwind Wool blend long coat", "4.7"), texts(item(products, 0)))
        val more = tab.holder(ViewHolderType.PD_TAB_N03_MORE_BUTTON_VIEW_HOLDER).itemView
        assertEquals(listOf("More warm picks"), texts(more))
        // clickable is used because the tap listener may sit on a child view rather than on the
        // holder's itemView.
        clickable(more).performClick()
        assertWebPage("${server.baseUrl}/m/event/warm", tab.nextStarted())

        // The second tab loads its products from its own address. The poll returns null until the
        // first row shows the home product, because the list changes only after that answer
        // arrives.
        clickable(item(tabs, 1)).performClick()
        val home = ShopLogin.await("the second tab's products") {
            lists(tab.holder(ViewHolderType.PD_TAB_N03_PRODUCT_LIST_VIEW_HOLDER).itemView).first()
                .takeIf { texts(item(it, 0)).contains("Fabrikam Home Linen bed sheet set") }
        }
        // The second tab has no more button.
        assertEquals(0, tab.adapter.currentList.count { it.viewType == ViewHolderType.PD_TAB_N03_MORE_BUTTON_VIEW_HOLDER.ordinal })
        // The third product of the second tab opens LO1008.
        item(home, 2).performClick()
        assertProduct("LO1008", tab.nextStarted())
    }

    @Test
    fun brandCouponDaysShowTheFirstBrandsBannerCouponAndProductsAndAnotherBrandTabShowsItsOwn() {
        val tab = ShopTabScreen("Tab picks").also { it.holder(ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER, 1) }
        // Index 1 is the brand coupon module's title, which comes after the product tabs' title.
        assertEquals(listOf("Brand coupon days"), texts(tab.holder(ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER, 1).itemView))
        val brands = lists(tab.holder(ViewHolderType.PD_BN_TAB_CP_N01_BRAND_TAB_VIEW_HOLDER).itemView).first()
        assertEquals(listOf(listOf("Northwind"), listOf("Contoso Sport")), (0 until 2).map { texts(item(brands, it)) })
        assertEquals(listOf("10% off Northwind"), texts(tab.holder(ViewHolderType.PD_BN_TAB_CP_N01_COUPON_VIEW_HOLDER).itemView))
        clickable(tab.holder(ViewHolderType.PD_BN_TAB_CP_N01_BANNER_VIEW_HOLDER).itemView).performClick()
        assertWebPage("${server.baseUrl}/m/event/northwind-days", tab.nextStarted())
        val products = lists(tab.holder(ViewHolderType.PD_BN_TAB_CP_N01_PRODUCT_VIEW_HOLDER).itemView).first()
        // The second row has no discount, so it has three texts instead of four.
        assertEquals(listOf(listOf("21%", "149,000", "Northwind Wool blend long coat", "4.7"), listOf("159,000", "Northwind Cashmere scarf", "4.9")),
            (0 until 2).map { texts(item(products, it)) })

        // After the brand tap, the coupon and products are read at once, with no polling. The new
        // brand's coupon text and three products must already be bound.
        clickable(item(brands, 1)).performClick()
        assertEquals(listOf("15% off Contoso Sport"), texts(tab.holder(ViewHolderType.PD_BN_TAB_CP_N01_COUPON_VIEW_HOLDER).itemView))
        val contoso = lists(tab.holder(ViewHolderType.PD_BN_TAB_CP_N01_PRODUCT_VIEW_HOLDER).itemView).first()
        assertEquals(3, contoso.adapter!!.itemCount)
        item(contoso, 0).performClick()
        assertProduct("LO1003", tab.nextStarted())
    }

    @Test
    fun aBrandCouponTappedAgainAfterASignInIsAskedOfTheServer() {
        val tab = ShopTabScreen("Tab picks").also { it.holder(ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER, 1) }
        val download = tab.holder(ViewHolderType.PD_BN_TAB_CP_N01_COUPON_VIEW_HOLDER).itemView.findViewById<View>(R.id.couponDownloadButtonImageView)
        // Signed out, a download asks for a login; back signed in, the same button asks the server,
        // which knows no coupon of the group CG100 and says so.
        download.performClick()
        // While signed out, the download starts the login web page instead of asking the server.
        assertEquals(LoginWebViewActivity::class.java.name, tab.nextStarted()?.component?.className)
        // Signs in against this test's server, so the second tap goes to the server.
        ProductDetailScreen.signIn(server)
        // The reset makes sure the await below can only see a toast shown after the second tap.
        ShadowToast.reset()
        download.performClick()
        ShopLogin.await("the server's answer") { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it == "The coupon does not exist." } }
        // The second tap shows a toast and starts no activity.
        assertEquals(null, tab.nextStarted())
    }

    @Test
    fun aDownloadedBrandCouponStillShowsItsDownloadWhenBoundAgain() {
        val tab = ShopTabScreen("Tab picks").also { it.holder(ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER, 1) }
        // Sign-in comes first, so the tap below asks the server directly.
        ProductDetailScreen.signIn(server)
        ShadowToast.reset()
        tab.holder(ViewHolderType.BN_CP_N01_VIEW_HOLDER).itemView.findViewById<View>(R.id.couponDownloadLayout).performClick()
        ShopLogin.await("the server's answer") { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it == "The coupon has been issued." } }
        // Bound again, as when it scrolls back into view, the coupon still reads as downloaded.
        val again = tab.holder(ViewHolderType.BN_CP_N01_VIEW_HOLDER).itemView.findViewById<View>(R.id.couponDownloadLayout)
        // The content description is what tells a downloaded coupon apart after rebinding.
        assertEquals("Coupon download complete", again.contentDescription)
    }

    /** The laid-out item of [list] at [position]. */
    private fun item(list: RecyclerView, position: Int): View = ShopLogin.await("item $position") {
        // Scrolling first lets a position outside the screen get a holder once the list is laid
        // out.
        list.scrollToPosition(position)
        layout(list)
        // This is null until the holder is bound, which keeps await polling.
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The first view under [v] (itself included) that takes taps. */
    private fun clickable(v: View): View =
        if (v.hasOnClickListeners()) v
        else (v as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.mapNotNull { runCatching { clickable(it) }.getOrNull() }.first()

    /**
     * A null intent makes the class-name check fail, so the test fails when no activity started.
     */
    private fun assertWebPage(url: String, intent: Intent?) {
        assertEquals(CommonWebViewActivity::class.java.name, intent?.component?.className)
        assertEquals(url, intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    /**
     * Expects the product detail screen with the given product number in its extra.
     */
    private fun assertProduct(spdNo: String, intent: Intent?) {
        assertEquals(ProductDetailActivity::class.java.name, intent?.component?.className)
        assertEquals(spdNo, intent?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO"))
    }
}
