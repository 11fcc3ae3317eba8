package com.renlavel.on.link

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.search.LotteSearchMainActivity
import com.renlavel.on.splash.LotteSplashActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
import mall.config.DomainConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import app.di2.ShopServerRule

/**
 * Deep links as the system hands them over: an ACTION_VIEW intent resolved through the manifest's
 * intent filter to LinkActivity, which routes it (UriRouter / RouteDispatcher / DeepLinkHandler)
 * to the screen it names.
 */
@RunWith(RobolectricTestRunner::class)
class LinkActivityTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    private val launchState get() = (app as LotteOnApplication).mainProperty

    /** Resolves the link the way the system does and starts the activity the manifest names. */
    private fun openLink(link: String): LinkActivity {
        // The link checks the app version first (before any login); its answer lands here.
        launchState.appVerInfo = null
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(view, 0)?.activityInfo?.name
        assertEquals(LinkActivity::class.java.name, target)
        view.setClassName(app, target!!)
        return Robolectric.buildActivity(LinkActivity::class.java, view).setup().get()
    }

    /** The screen the link opened, once the link's version check has been answered too. */
    private fun nextScreen(link: LinkActivity): Intent {
        val end = System.currentTimeMillis() + 30_000
        var next: Intent? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next = next ?: shadowOf(link).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null && launchState.appVerInfo != null) return next
            Thread.sleep(50)
        }
        fail("no screen opened")
        throw AssertionError()
    }

    /** Lets the link's background work (its version check) finish; gives what it started, if anything. */
    private fun settle(link: LinkActivity): Intent? {
        val end = System.currentTimeMillis() + 30_000
        while (launchState.appVerInfo == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(link).nextStartedActivity ?: shadowOf(app).nextStartedActivity
    }

    @Test
    fun searchLinkOpensTheSearchScreen() {
        val next = nextScreen(openLink("acmemall://native?mall=acmemall&screen=search&src=widget"))
        assertEquals(LotteSearchMainActivity::class.java.name, next.component?.className)
        assertEquals("widget", next.getStringExtra("com.renlavel.on.EXTRA_SOURCE"))
    }

    @Test
    fun productLinkOpensTheProductScreen() {
        val next = nextScreen(openLink("onlotte://native?screen=product&param=PD1003&spdNo=LO1003&sitmNo=LO1003_1001"))
        assertEquals(ProductDetailActivity::class.java.name, next.component?.className)
        assertEquals("PD1003", next.getStringExtra(ProductDetailActivity.EXTRA_PDNO))
        assertEquals("LO1003", next.getStringExtra(ProductDetailActivity.EXTRA_SPDNO))
    }

    @Test
    fun webviewLinkToTheShopOpensTheWebScreen() {
        val page = "https://www.shop.example/m/event/spring"
        val next = nextScreen(openLink("acmemall://webview?url=$page"))
        assertEquals(CommonWebViewActivity::class.java.name, next.component?.className)
        assertEquals(page, next.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    @Test
    fun webviewLinksToThePagesOfTheAppsDomainsOpenTheWebScreen() {
        // DomainConfig's main domain and the server the app talks to (the stand-in here).
        for (page in listOf("${DomainConfig.getMainDomain()}/m/event/spring", "${server.baseUrl}/m/event/spring")) {
            val next = nextScreen(openLink("acmemall://webview?url=$page"))
            assertEquals(page, CommonWebViewActivity::class.java.name, next.component?.className)
        }
    }

    @Test
    fun webviewLinksToOtherSitesAndToTheHomePageOpenHome() {
        for (page in listOf("https://elsewhere.example/phish", "https://www.shop.example/display/main/lotteon")) {
            val next = nextScreen(openLink("acmemall://webview?url=$page"))
            assertEquals(page, OnMainActivity::class.java.name, next.component?.className)
        }
    }

    @Test
    fun kakaoLinkOpensTheScreenItCarries() {
        val next = nextScreen(openLink("acmemall://kakaolink?kakaoParam=native&screen=search"))
        assertEquals(LotteSearchMainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aLinkOpenedWhileTheAppIsNotRunningOpensAfterTheSignedInStart() {
        ConfigPrefStore(app).deviceMktFlag = "N"
        ShopLogin.signInWithKeptToken(server, (app as LotteOnApplication).userSession, "hana", "hana1234")
        val product = "onlotte://native?screen=product&param=PD1003&spdNo=LO1003&sitmNo=LO1003_1001"
        val link = openLink(product)
        // No screen of the app is open: the link starts the app and waits for its home.
        val start = ShopLogin.await("the app's start") { shadowOf(link).nextStartedActivity }
        assertEquals(LotteSplashActivity::class.java.name, start.component?.className)
        val splash = Robolectric.buildActivity(LotteSplashActivity::class.java, start).create().start().postCreate(null).resume().get()
        val home = Robolectric.buildActivity(OnMainActivity::class.java, ShopLogin.await("the home") { shadowOf(splash).nextStartedActivity }).setup().get()
        val opened = ShopLogin.await("the kept link") { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == LinkActivity::class.java.name } }
        assertEquals(product, opened.getStringExtra("com.renlavel.on.EXTRA_LINK_URI"))
    }

    @Test
    fun unknownLinksOpenNothing() {
        // A screen the app does not have: nothing opens.
        assertNull(settle(openLink("acmemall://native?screen=nowhere")))
        // A native link without a screen: the error message shows.
        assertNull(settle(openLink("acmemall://native?mall=acmemall")))
        assertEquals(app.getString(com.renlavel.R.string.common_error_message), ShadowToast.getTextOfLatestToast())
    }
}
