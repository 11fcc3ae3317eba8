/*
 * Opens the app's web screens through their Mover routes under Robolectric and checks what each
 * one loads and shows. A route is run from a fresh plain host activity, and the intent it starts
 * names the screen class, which is then built with that intent. The WebView shadow reports the
 * address, headers or POST body the screen gave it. PostRecordingWebView replaces the WebView
 * shadow for this class, so POST loads can be read back. Other tests drive the WebView client, the
 * chrome client and back handling directly, and some check only the intent a route builds, or that
 * it builds none.
 */
package com.renlavel.on.webview.screen

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.webview.WebUrls
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.sub.PostParam
import com.renlavel.on.webview.BaseWebViewActivity
import com.renlavel.on.webview.LoginWebViewActivity
import com.renlavel.on.webview.LotteWebViewClient
import com.renlavel.on.webview.WebConfig
import link.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import android.webkit.WebView
import android.webkit.WebChromeClient
import android.net.Uri
import android.content.DialogInterface
import android.widget.TextView
import app.di2.ConfigPrefStore
import app.di2.LoginManager
import com.renlavel.on.webview.RegBioAuthActivity
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import app.di2.ShopServerRule

/** Keeps what a page was POSTed with (Robolectric's WebView records only GET loads). */
@Implements(WebView::class)
class PostRecordingWebView : ShadowWebView() {
    /**
     * Both fields hold the arguments of the last postUrl call and stay null until a screen posts.
     */
    var postedUrl: String? = null
    var postedData: ByteArray? = null

    /**
     * In tests configured with this shadow, Robolectric calls this instead of the real postUrl for
     * every WebView, and nothing is loaded.
     */
    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        postedUrl = url
        postedData = postData
    }
}

/**
 * The web screens: each is opened with the Intent its Mover route builds, and loads its page in
 * its WebView (no page renders under Robolectric; the loaded address is what the screen asked for).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostRecordingWebView::class])
class WebScreensTest {

    /**
     * The test server comes from the rule; server is a getter, so it always reads the rule's
     * current server.
     */
    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    /**
     * Recreated before each test, so every route starts from a host whose started-intent queue is
     * empty.
     */
    private lateinit var host: AppCompatActivity

    @Before
    fun startServer() {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Routes [type] from a screen, as the app's callers do; gives the Intent it started (null: none). */
    private fun route(type: LinkType, configure: Mover.Params.() -> Unit = {}): Intent? {
        // apply runs configure on the params before routing.
        Mover.openLanding(Mover.Params(host, type).apply(configure))
        // Draining the main looper lets a route that starts its screen from posted work do so
        // before the queue is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Null means the route started nothing.
        return shadowOf(host).nextStartedActivity
    }

    /** Routes [type] and starts the web screen it names; the screen must be a [T]. */
    private inline fun <reified T : BaseWebViewActivity> open(type: LinkType, noinline configure: Mover.Params.() -> Unit = {}): T {
        // The intent must exist and must name exactly T, not a subclass. The screen is then set
        // up, and its posted page load is run.
        val intent = route(type, configure)!!
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The last address loadUrl received, including any parameters the screen added.
     */
    private fun BaseWebViewActivity.loaded(): String = shadowOf(webView).lastLoadedUrl

    /**
     * binding is expected to be set after setup. The tab bar counts as shown only when it is
     * VISIBLE.
     */
    private fun CommonWebViewActivity.tabBarShown(): Boolean = binding!!.bottomTabBar.visibility == View.VISIBLE

    @Test
    fun commonWebScreenLoadsTheLinkedPage() {
        // The page has no query, so the screen adds its mall and channel parameters after "?";
        // only mall_no=1 is checked by value.
        val page = "${server.baseUrl}/m/event/spring"
        val screen = open<CommonWebViewActivity>(LinkType.WEBVIEW) { webUrl = page }
        // The page gets the mall and channel it is opened from.
        assertTrue(screen.loaded(), screen.loaded().startsWith("$page?mall_no=1&ch_no="))
        assertTrue(screen.tabBarShown())
    }

    @Test
    fun commonWebScreenWithoutAddressLoadsNoPage() {
        // An intent with no URL extra gives the screen nothing to load.
        val screen = Robolectric.buildActivity(CommonWebViewActivity::class.java, Intent(host, CommonWebViewActivity::class.java)).setup().get()
        assertNull(shadowOf(screen.webView).lastLoadedUrl)
    }

    @Test
    fun pageLinksStayInThePageOrLeaveForTheirApp() {
        val screen = open<CommonWebViewActivity>(LinkType.WEBVIEW) { webUrl = "${server.baseUrl}/m/event/spring" }
        val client = shadowOf(screen.webView).webViewClient
        // true means the screen handled the link itself; false leaves the WebView to load it.
        fun follow(url: String): Boolean = client.shouldOverrideUrlLoading(screen.webView, url)
        // Some links are started from the activity and others from the application, so both queues
        // are checked. Each read removes the intent it returns.
        fun started(): Intent? = shadowOf(screen).nextStartedActivity ?: shadowOf(screen.application).nextStartedActivity

        // Shop pages load in the same page; payment pages are left to the WebView itself.
        assertTrue(follow("${server.baseUrl}/m/coupon"))
        assertEquals("${server.baseUrl}/m/coupon", shadowOf(screen.webView).lastLoadedUrl)
        assertFalse(follow("https://pay.naver.com/checkout"))
        // The app's own webview link opens the address it carries.
        assertTrue(follow("onlotte://webview?url=${server.baseUrl}/m/best"))
        assertEquals("${server.baseUrl}/m/best", shadowOf(screen.webView).lastLoadedUrl)
        // A phone number is dialled, a PDF goes to the viewer.
        assertTrue(follow("tel:0212345678"))
        started()!!.let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:0212345678", it.dataString) }
        assertTrue(follow("https://cdn.example/terms.pdf"))
        assertEquals("https://cdn.example/terms.pdf", started()!!.dataString)
        // An app that is not installed is offered in the store.
        assertTrue(follow("intent://pay#Intent;scheme=cardapp;package=com.card.app;end"))
        // The store link is built from the package named in the intent: URI, in the market details
        // form.
        assertEquals("market://details?id=com.card.app", started()!!.dataString)
    }

    @Test
    fun olderWebClientSendsTheSessionHeadersOnlyToTheShop() {
        val screen = open<CommonWebViewActivity>(LinkType.WEBVIEW) { webUrl = "${server.baseUrl}/m/event/spring" }
        // A client built directly with null collaborators and false. When it loads a shop page, it
        // adds the X-Auth-Token header.
        val client = LotteWebViewClient(screen, null, null, false, null)
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, "${server.baseUrl}/m/coupon"))
        assertTrue(shadowOf(screen.webView).lastAdditionalHttpHeaders.containsKey("X-Auth-Token"))
        // An address on another host is still loaded by the client, but with an empty header map.
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, "https://partner.example/notice"))
        assertEquals("https://partner.example/notice", shadowOf(screen.webView).lastLoadedUrl)
        assertEquals(emptyMap<String, String>(), shadowOf(screen.webView).lastAdditionalHttpHeaders)
    }

    @Test
    fun pagePhotoInputGetsThePickedPhoto() {
        val screen = open<CommonWebViewActivity>(LinkType.WEBVIEW) { webUrl = "${server.baseUrl}/m/review/write" }
        var given: List<Uri>? = null
        // The page's input asks for one .jpg file in open mode, with capture off and no title or
        // file name hint.
        val photoInput = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(".jpg")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        // true means the screen takes over the choice; the callback records the list the page
        // would receive.
        assertTrue(shadowOf(screen.webView).webChromeClient.onShowFileChooser(screen.webView, { given = it?.toList() }, photoInput))
        // Without the camera permission the photo is picked from the gallery.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = Uri.parse("content://media/external/images/7")
        // The picked photo comes back as the result's data and reaches the page as a one-item
        // list.
        shadowOf(screen).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(photo))
        assertEquals(listOf(photo), given)
    }

    @Test
    fun productPagesOpenWithoutTheTabBar() {
        // A product path opened in a common web screen hides the tab bar.
        val screen = open<CommonWebViewActivity>(LinkType.WEBVIEW) { webUrl = "${server.baseUrl}/m/product/PD1001" }
        assertFalse(screen.tabBarShown())
    }

    @Test
    fun cartScreenLoadsTheCart() {
        val screen = open<CartActivity>(LinkType.CART_WEBVIEW) { webUrl = WebUrls.INSTANCE.cartUrl }
        // The cart route loads the cart address, with any added parameters after it.
        assertTrue(screen.loaded(), screen.loaded().startsWith(WebUrls.INSTANCE.cartUrl))
        // The "opening the order page" overlay is the order page's alone.
        assertEquals(View.GONE, screen.binding!!.orderPagerLoading.tempOrderLayout.visibility)
    }

    @Test
    fun orderPagePostsTheOrderForm() {
        val screen = open<OrderPageActivity>(LinkType.ORDER_POST_WEBVIEW) {
            // The screen posts instead of loading with GET. The params are form-encoded in order
            // and joined by "&", and the space in "a b" becomes "+".
            postUrl = "${server.baseUrl}/m/order/sheet"
            postParams = arrayListOf(PostParam("spdNo", "LO1001"), PostParam("memo", "a b"))
        }
        // The cast works because the class's Config installs this shadow for every WebView.
        val posted = shadowOf(screen.webView) as PostRecordingWebView
        assertEquals("${server.baseUrl}/m/order/sheet", posted.postedUrl)
        assertEquals("spdNo=LO1001&memo=a+b", posted.postedData?.toString(Charsets.UTF_8))
        // The order overlay is shown here, unlike on the cart screen.
        assertEquals(View.VISIBLE, screen.binding!!.orderPagerLoading.tempOrderLayout.visibility)
        assertFalse(screen.tabBarShown())
    }

    @Test
    fun recentShoppingTabOpensTheRecentProductsPage() {
        // The bottom bar's "recent" tab.
        val screen = open<RecentShoppingActivity>(LinkType.MAIN_BOTTOM_WEBVIEW) {
            // classString names the screen the bottom-tab route should start.
            webUrl = WebConfig.URL_RECENT_SHOPPING
            classString = RecentShoppingActivity::class.java.name
        }
        assertTrue(screen.loaded(), screen.loaded().startsWith(WebConfig.URL_RECENT_SHOPPING))
    }

    @Test
    fun notificationsScreenLoadsTheAlarmPage() {
        // Like the other single-purpose screens, this one loads the address it was given, with any
        // added parameters after it.
        val screen = open<SideMenuNotiActivity>(LinkType.SIDE_MENU_NOTI_WEBVIEW) { webUrl = WebUrls.INSTANCE.alarmUrl }
        assertTrue(screen.loaded(), screen.loaded().startsWith(WebUrls.INSTANCE.alarmUrl))
    }

    @Test
    fun shippingPointScreenLoadsItsPage() {
        val page = WebUrls.INSTANCE.smartPickUrl
        val screen = open<ShippingPointActivity>(LinkType.SHIPPING_POINT_WEBVIEW) { webUrl = page }
        assertTrue(screen.loaded(), screen.loaded().startsWith(page))
    }

    @Test
    fun couponCabinetScreenLoadsTheCabinet() {
        val screen = open<CouponCabinetActivity>(LinkType.COUPON_CABINET_WEBVIEW) { webUrl = WebUrls.INSTANCE.couponCabinetUrl }
        assertTrue(screen.loaded(), screen.loaded().startsWith(WebUrls.INSTANCE.couponCabinetUrl))
    }

    @Test
    fun couponDownloadScreenLoadsThePageWithItsParameters() {
        val screen = open<CouponDownloadWebActivity>(LinkType.COUPON_DOWNLOAD_WEBVIEW) {
            webUrl = "${server.baseUrl}/m/promotion/coupon?pdNo=PD1001"
            // urlParams are added after the query already in the address, so the result begins
            // "?pdNo=PD1001&spdNo=LO1001".
            urlParams = mutableMapOf("spdNo" to "LO1001")
        }
        assertTrue(screen.loaded(), screen.loaded().startsWith("${server.baseUrl}/m/promotion/coupon?pdNo=PD1001&spdNo=LO1001"))
    }

    @Test
    fun searchWebScreenLoadsTheSearchPage() {
        val page = "${WebUrls.INSTANCE.searchUrl}?q=coat"
        val screen = open<SearchActivity>(LinkType.SEARCH_WEBVIEW) { webUrl = page }
        assertTrue(screen.loaded(), screen.loaded().startsWith(page))
    }

    @Test
    fun barcodeSearchReusesTheOpenSearchScreen() {
        // The barcode route is only built here, not started.
        val intent = route(LinkType.SEARCH_BAR_CODE) { webUrl = "${WebUrls.INSTANCE.searchUrl}?q=8801234567890" }!!
        assertEquals(SearchActivity::class.java.name, intent.component?.className)
        // Masking keeps just the two flags. With both set, Android clears the screens above an
        // existing search screen and delivers the intent to it, instead of adding a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    @Test
    fun searchResultScreenLoadsTheResultsForTheKeyword() {
        val screen = open<SearchResultWebActivity>(LinkType.SEARCH_RESULT_WEBVIEW) {
            // The urlParams pairs are appended in map order after the existing render query.
            getUrl = "${WebUrls.INSTANCE.searchUrl}?render=search"
            urlParams = mutableMapOf("mallId" to "1", "q" to "coat")
        }
        assertTrue(screen.loaded(), screen.loaded().startsWith("${WebUrls.INSTANCE.searchUrl}?render=search&mallId=1&q=coat"))
    }

    @Test
    fun productDetailWebScreenLoadsTheProductPage() {
        val page = "${server.baseUrl}/product/webview/LO1001"
        val screen = open<ProductDetailWebViewActivity>(LinkType.PRODUCT_DETAIL_WEBVIEW) { webUrl = page }
        assertTrue(screen.loaded(), screen.loaded().startsWith(page))
    }

    @Test
    fun webLinksToTheProductWebPathOpenTheProductWebScreen() {
        val page = "${server.baseUrl}/product/webview/LO1001"
        // A common web route whose address uses the product web path is sent to the product web
        // screen. The URL extra may carry added parameters, so only its start is checked.
        val intent = route(LinkType.WEBVIEW) { webUrl = page }!!
        assertEquals(ProductDetailWebViewActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getStringExtra("com.renlavel.on.EXTRA_WEB_URL")!!.startsWith(page))
    }

    @Test
    fun productDetailWebBackGoesBackInThePageThenCloses() {
        val page = "${server.baseUrl}/product/webview/LO1001"
        val screen = open<ProductDetailWebViewActivity>(LinkType.PRODUCT_DETAIL_WEBVIEW) { webUrl = page }
        val web = shadowOf(screen.webView)
        // Two history entries make canGoBack true, so the first back press calls goBack once and
        // keeps the screen open.
        web.pushEntryToHistory(page)
        web.pushEntryToHistory("${server.baseUrl}/product/webview/LO1001#reviews")
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, web.goBackInvocations)
        assertFalse(screen.isFinishing)

        // With no history left, back finishes the screen, and the goBack count stays at one.
        web.setCanGoBack(false)
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, web.goBackInvocations)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun productWebLinksOtherThanWebOrShopPathsOpenNothing() {
        // Neither an intent: address nor a bare path gives the product web route a screen to
        // start.
        assertNull(route(LinkType.PRODUCT_DETAIL_WEBVIEW) { webUrl = "intent://evil#Intent;end" })
        assertNull(route(LinkType.PRODUCT_DETAIL_WEBVIEW) { webUrl = "/m/a?x=1" })
    }

    @Test
    fun loginScreenLoadsTheLoginPage() {
        val screen = open<LoginWebViewActivity>(LinkType.LOGIN_WEBVIEW)
        assertTrue(screen.loaded(), screen.loaded().startsWith(WebUrls.INSTANCE.loginUrl))
    }

    @Test
    fun layerPopupOpensWithoutTheTabBar() {
        val screen = open<ProductCommonWebViewActivity>(LinkType.OBRETO_LAYER_POPUP) { webUrl = "${server.baseUrl}/m/stamp/layer" }
        assertFalse(screen.tabBarShown())
    }

    @Test
    fun toyMallHomeOpensTheWebMainWithoutTheTabBar() {
        // Mall number 9 sends the home route to the web main screen, which loads the mall address
        // and hides the tab bar.
        val screen = open<LotteWebMainActivity>(LinkType.HOME) { mallNo = "9" }
        assertTrue(screen.loaded(), screen.loaded().startsWith(WebUrls.INSTANCE.mallUrl))
        assertFalse(screen.tabBarShown())
    }

    @Test
    fun externalWebScreenLoadsThePage() {
        val page = "https://partner.example/notice"
        // This screen is not a BaseWebViewActivity, so open cannot be used. Its WebView is found
        // by view id, and the address is loaded exactly as given.
        val intent = route(LinkType.ETC_WEBVIEW) { webUrl = page }!!
        assertEquals(EtcWebViewActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(EtcWebViewActivity::class.java, intent).setup().get()
        val web = screen.findViewById<WebView>(com.renlavel.R.id.etcWebViewWebView)
        assertEquals(page, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun bioAuthRegistrationAsksShopLoginFirstAndRemembersLater() {
        // The route takes the sign-in target's type. For this target, the screen opens with a
        // dialog showing the MSG_ME_0028 text.
        val intent = route(LinkType.REG_BIO_AUTH) { bioType = LoginManager.LoginTarget.LotteOn.type }!!
        assertEquals(RegBioAuthActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(RegBioAuthActivity::class.java, intent).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(screen.getString(com.renlavel.R.string.MSG_ME_0028), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button finishes the screen and stores that the login prompt was declined.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertTrue(ConfigPrefStore(screen).bioAuthLoginPopupDeny)

        // Only the four sign-in targets register; any other opens nothing.
        assertNull(route(LinkType.REG_BIO_AUTH) { bioType = "other" })
    }

    @Test
    fun backBlockedScreenResolvesShopPathsAndStaysOpenOnBack() {
        // A bare path is resolved against the test server's base URL.
        val screen = open<CommonWebViewBackBlockedActivity>(LinkType.BACK_BLOCKED_WEBVIEW) { webUrl = "/m/adult/check" }
        assertTrue(screen.loaded(), screen.loaded().startsWith("${server.baseUrl}/m/adult/check"))
        // With no page history, back is swallowed and the screen stays open.
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun backBlockedScreenClosesOnBackOnceThePageHasHistory() {
        val screen = open<CommonWebViewBackBlockedActivity>(LinkType.BACK_BLOCKED_WEBVIEW) { webUrl = "/m/adult/check" }
        // Once the page has history, the same back press closes the screen.
        shadowOf(screen.webView).setCanGoBack(true)
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
