package com.renlavel.on.mover

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renlavel.on.main.activity.LotteMainActivity
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.velrito.appsetting.AppSettingActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
import com.renlavel.on.webview.screen.CommonWebViewBackBlockedActivity
import com.renlavel.on.webview.screen.EtcWebViewActivity
import com.renlavel.on.webview.screen.LotteWebMainActivity
import app.webview.WebUrls
import java.time.Duration
import link.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ServerUrlProvider

/** The navigator: a link type (and for web links, the address) picks the screen that opens. */
@RunWith(RobolectricTestRunner::class)
class MoverRouteTest {

    private val host: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Opens the link the way screens do and gives the intent of the (last) screen it started (null: none). */
    private fun open(type: LinkType, setup: Mover.Params.() -> Unit = {}): Intent? {
        Mover.move(Mover.Params(host, type).apply(setup))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(host).nextStartedActivity
    }

    private fun Intent?.screen() = this?.component?.className

    @Test
    fun linksOpenTheirScreens() {
        open(LinkType.PRODUCT_DETAIL) { pdNo = "PD1001" }.let {
            assertEquals(ProductDetailActivity::class.java.name, it.screen())
            assertEquals("PD1001", it!!.getStringExtra(ProductDetailActivity.EXTRA_PDNO))
        }
        open(LinkType.HOME) { mallNo = "1"; dshopNo = "5002" }.let {
            assertEquals(OnMainActivity::class.java.name, it.screen())
            assertEquals("5002", it!!.getStringExtra("com.renlavel.on.EXTRA_MAIN_D_SHOP_NO"))
        }
        open(LinkType.SETTING).let { assertEquals(AppSettingActivity::class.java.name, it.screen()) }
        open(LinkType.WEBVIEW) { webUrl = "https://www.shop.example/m/event/spring" }.let {
            assertEquals(CommonWebViewActivity::class.java.name, it.screen())
            assertEquals("https://www.shop.example/m/event/spring", it!!.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        }
        // The app's own deep link, as a push or another app sends it.
        open(LinkType.WEBVIEW) { webUrl = "onlotte://native?screen=product&param=PD1002" }.let {
            assertEquals(ProductDetailActivity::class.java.name, it.screen())
            assertEquals("PD1002", it!!.getStringExtra(ProductDetailActivity.EXTRA_PDNO))
        }
        // An unknown screen opens nothing; a deep link naming no screen tells the user it failed.
        assertNull(open(LinkType.WEBVIEW) { webUrl = "onlotte://native?screen=nowhere" })
        assertNull(open(LinkType.WEBVIEW) { webUrl = "onlotte://native?param=PD1002" })
        assertEquals(host.getString(com.renlavel.R.string.common_error_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webLinksFollowTheirAddress() {
        // A home page address opens the native home of its mall, not a web view.
        assertEquals(OnMainActivity::class.java.name, open(LinkType.WEBVIEW) { webUrl = "https://www.shop.example/display/main/lotteon" }.screen())
        // A site-relative address is completed with the server's base URL.
        open(LinkType.BACK_BLOCKED_WEBVIEW) { webUrl = "m/event/spring" }.let {
            assertEquals(CommonWebViewBackBlockedActivity::class.java.name, it.screen())
            assertEquals(ServerUrlProvider.getBaseUrl() + "/m/event/spring", it!!.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        }
        // Query parameters the caller gives are added to the address.
        open(LinkType.BACK_BLOCKED_WEBVIEW) { webUrl = "https://www.shop.example/m/coupon?a=1"; urlParams = mutableMapOf("ch_no" to "100") }.let {
            assertEquals("https://www.shop.example/m/coupon?a=1&ch_no=100", it!!.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        }
    }

    @Test
    fun homeOpensTheMainScreenOfItsMall() {
        assertEquals(LotteMainActivity::class.java.name, open(LinkType.HOME) { mallNo = "4" }.screen())
        // The toy store's home is its web page, whatever address the caller gave.
        open(LinkType.HOME) { mallNo = "9"; webUrl = "https://www.shop.example/m/other" }.let {
            assertEquals(LotteWebMainActivity::class.java.name, it.screen())
            assertEquals(WebUrls.INSTANCE.mallUrl, it!!.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
            assertEquals("false", it.getStringExtra("com.renlavel.on.EXTRA_HAS_BOTTOM_TAP_BAR"))
        }
        // The department store is another app: the user is told so, and a second later its store page opens.
        assertNull(open(LinkType.HOME) { mallNo = "2" })
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.renlavel.R.id.messageText)
        assertEquals(host.getString(com.renlavel.R.string.need_update_on), toast.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("market://details?id=com.renlavel.ellotte", shadowOf(host).nextStartedActivity?.dataString)
    }

    @Test
    fun webLinksOpenWhereTheirTargetTypeSays() {
        assertEquals(EtcWebViewActivity::class.java.name,
            open(LinkType.WEBVIEW) { webUrl = "https://www.shop.example/m/guide"; targetLinkType = "02" }.screen())
        // "03": the system browser opens, over the home screen.
        val outside = "https://www.shop.example/m/notice"
        open(LinkType.WEBVIEW) { webUrl = outside; targetLinkType = "03" }.let {
            assertEquals(Intent.ACTION_VIEW, it!!.action)
            assertEquals(outside, it.dataString)
        }
        assertEquals(OnMainActivity::class.java.name, shadowOf(host).nextStartedActivity.screen())
        // A link handed in from outside the app opens another site's page only as the home screen.
        assertEquals(OnMainActivity::class.java.name,
            open(LinkType.WEBVIEW) { webUrl = "https://elsewhere.example/m/x"; fromLinkActivity = true }.screen())
        assertEquals(CommonWebViewActivity::class.java.name,
            open(LinkType.WEBVIEW) { webUrl = "https://www.shop.example/m/x"; fromLinkActivity = true }.screen())
    }
}
