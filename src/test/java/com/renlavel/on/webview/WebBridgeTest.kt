/*
 * Calls the web screen's JavaScript bridge the way a page does and checks the effect of each
 * command. A web screen is opened through a Mover route with a page on the rule's test server, and
 * the bridge object is fetched from the interfaces registered on its WebView. callApp is then
 * given one JSON string with function, action and values, and the main looper is drained
 * afterwards. Results are read from started intents, activity results, pinned shortcuts, stores
 * and the scripts the screen sends back to the page, which awaitScript polls for by prefix. Two
 * tests sign in through the test server first to check what the session feeds.
 */
package com.renlavel.on.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.di2.ShopLogin
import app.search.RecentSearchRepository
import app.wish.ProductWishManager
import com.renlavel.on.camera.BarQrScanActivity
import com.renlavel.on.camera.CameraCaptureActivity
import com.renlavel.on.link.LinkActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.search.LotteSearchMainActivity
import com.renlavel.on.sign.CardSignActivity
import com.renlavel.on.webview.screen.CartActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
import link.LinkType
import android.Manifest
import android.content.pm.PackageManager
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import naverlogin.NaverSdkWrapper
import navererrors.NaverErrorCode
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import org.junit.Rule
import app.di2.ShopServerRule

/**
 * The page's "LotteON" bridge (WebBridge), called as a page calls it: callApp with the command's
 * JSON on the bridge the web screen's WebView carries. Each command's action is what is checked:
 * the screen it opens, the value it stores, the script it sends back to the page.
 */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    /**
     * The test server comes from the rule; server is a getter, so it always reads the rule's
     * current server.
     */
    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server

    /** A web screen opened by its route, with the page that calls the bridge. */
    private fun openScreen(type: LinkType = LinkType.WEBVIEW): CommonWebViewActivity {
        // A plain host activity runs the route, and the intent it started is then used to build
        // the real screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Mover.openLanding(Mover.Params(host, type).apply { webUrl = "${server.baseUrl}/m/event/spring" })
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out CommonWebViewActivity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private val CommonWebViewActivity.page: ShadowWebView get() = shadowOf(webView)

    /** What the page runs: callApp({function, action, values}). */
    private fun CommonWebViewActivity.callApp(function: String, action: String = "", values: JSONObject = JSONObject()) {
        // The bridge is looked up under the name the screen registered on its WebView, so a
        // different name fails the cast or lookup here.
        val bridge = page.getJavascriptInterface("LotteON") as WebBridge
        // The page sends one JSON string; action defaults to an empty string and values to an
        // empty object.
        bridge.callApp(JSONObject().put("function", function).put("action", action).put("values", values).toString())
        // Draining the main looper runs whatever the command posted before the test inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The scripts the page got back, in order (loadUrl("javascript:...") and evaluateJavascript). */
    private fun CommonWebViewActivity.awaitScript(prefix: String): String {
        // Polls for up to ten seconds of wall time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // idleFor advances the main looper's clock by 100 ms each round, so delayed posts also
            // come due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // Only the latest loadUrl address and the latest evaluated script are checked, with a
            // leading javascript: stripped. The first one that starts with the prefix is returned
            // whole, arguments included.
            listOfNotNull(page.lastLoadedUrl?.removePrefix("javascript:"), page.lastEvaluatedJavascript?.removePrefix("javascript:"))
                .firstOrNull { it.startsWith(prefix) }?.let { return it }
            // The short sleep gives background threads, such as calls to the test server, time to
            // post their replies.
            Thread.sleep(20)
        }
        fail("the page got no $prefix; last: ${page.lastLoadedUrl} / ${page.lastEvaluatedJavascript}")
        // fail always throws. This line only satisfies the String return type, since fail is
        // declared as returning nothing the compiler can use.
        throw AssertionError()
    }

    /**
     * Unlike awaitScript, this runs only the messages already due, without advancing the clock,
     * and checks the condition after each pass.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Robolectric hands out each started intent once, so consecutive calls give successive starts.
     */
    private fun CommonWebViewActivity.nextScreen(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun goWebviewPageOpensTheWebScreen() {
        val screen = openScreen()
        // The url value is passed unchanged as the web URL extra of a new common web screen.
        screen.callApp("ui", "goWebviewPage", JSONObject().put("url", "${server.baseUrl}/m/coupon"))
        val next = screen.nextScreen()
        assertEquals(CommonWebViewActivity::class.java.name, next.component?.className)
        assertEquals("${server.baseUrl}/m/coupon", next.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    @Test
    fun goProductDetailOpensTheProduct() {
        val screen = openScreen()
        // pdNo in values becomes the product screen's product-number extra.
        screen.callApp("ui", "goProductDetail", JSONObject().put("pdNo", "PD1001"))
        val next = screen.nextScreen()
        assertEquals(ProductDetailActivity::class.java.name, next.component?.className)
        assertEquals("PD1001", next.getStringExtra(ProductDetailActivity.EXTRA_PDNO))
    }

    @Test
    fun searchCommandsOpenTheSearchAndKeepRecentKeywords() {
        val screen = openScreen()
        // goSearchLayer takes no values and opens the search screen.
        screen.callApp("ui", "goSearchLayer")
        assertEquals(LotteSearchMainActivity::class.java.name, screen.nextScreen().component?.className)

        // Keywords are kept per mall number. The test waits until the repository holds the keyword
        // for mall "1" before asking, since storing may finish after callApp returns.
        screen.callApp("search", "setRecentSearchKeyword", JSONObject().put("keyword", "coat").put("mallNo", "1"))
        await("the keyword to be stored") { RecentSearchRepository().loadRecentSearchJson(screen, "1").contains("coat") }
        screen.callApp("search", "getRecentSearchKeyword", JSONObject().put("mallNo", "1"))
        // The reply is a script call whose argument must include the stored keyword.
        assertTrue(screen.awaitScript("getRecentSearchKeyword(").contains("coat"))
    }

    @Test
    fun createShortCutPinsALinkThatOpensTheApp() {
        val screen = openScreen()
        val link = "onlotte://native?screen=product&param=PD1001&spdNo=LO1001"
        // The values give the icon type, the label and the app-scheme link. Exactly one pinned
        // shortcut must result, with that label and with the link as its intent data.
        screen.callApp("ui", "createShortCut", JSONObject().put("iconType", 1).put("label", "Deals").put("scheme", link))
        val pinned = screen.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals("Deals" to link, pinned.shortLabel to pinned.intent?.dataString)
        // The launcher starts the pinned intent: it must reach the app's link screen.
        assertEquals(LinkActivity::class.java.name, screen.packageManager.resolveActivity(pinned.intent!!, 0)?.activityInfo?.name)
    }

    @Test
    fun readerOpensTheQrBarcodeScanner() {
        val screen = openScreen()
        // reader takes no action and no values.
        screen.callApp("reader")
        assertEquals(BarQrScanActivity::class.java.name, screen.nextScreen().component?.className)
    }

    @Test
    fun appOpenOcrReturnsTheReadCardToThePage() {
        val screen = openScreen()
        screen.callApp("ui", "appOpenOcr")
        // The scanner is started for a result, and its intent is kept so the result can be
        // delivered back to the same request.
        val ocr = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CameraCaptureActivity::class.java.name, ocr.intent.component?.className)
        shadowOf(screen).receiveResult(ocr.intent, Activity.RESULT_OK,
            Intent().putExtra("OCR", "1234567812345678").putExtra("DATE", "1229").putExtra("TYPE", "1"))
        // The screen reads the OCR, DATE and TYPE extras and sends them to the page as JSON
        // carrying cardNumber and validDate fields.
        val script = screen.awaitScript("setOcrResult(")
        assertTrue(script, script.contains("\"cardNumber\":\"1234567812345678\"") && script.contains("\"validDate\":\"1229\""))
    }

    @Test
    fun appOpenSignOpensTheSignPadAndReportsTheSignature() {
        val screen = openScreen()
        // The payment method name is passed to the sign pad as its card_name extra.
        screen.callApp("ui", "appOpenSign", JSONObject().put("pmtMthdNm", "Acme Card").put("pmtMthdId", "C01"))
        val sign = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CardSignActivity::class.java.name, sign.intent.component?.className)
        assertEquals("Acme Card", sign.intent.getStringExtra("card_name"))
        // An OK result with no data is enough for the page to get result true, and the script must
        // match exactly.
        shadowOf(screen).receiveResult(sign.intent, Activity.RESULT_OK, null)
        assertEquals("setSignResult({\"result\":true})", screen.awaitScript("setSignResult("))
    }

    @Test
    fun pushAgreementIsStoredAndReportedToThePage() {
        val screen = openScreen()
        // Each set is followed by a get, so the reply is checked for the stored value after both
        // "Y" and "N".
        screen.callApp("ui", "setPushAgreeValue", JSONObject().put("isPushAgree", "Y"))
        screen.callApp("ui", "getPushAgreeValue")
        assertEquals("notifyPushAgreeValue(\"Y\")", screen.awaitScript("notifyPushAgreeValue("))
        screen.callApp("ui", "setPushAgreeValue", JSONObject().put("isPushAgree", "N"))
        screen.callApp("ui", "getPushAgreeValue")
        assertEquals("notifyPushAgreeValue(\"N\")", screen.awaitScript("notifyPushAgreeValue("))
    }

    @Test
    fun getWebViewTypeNamesTheScreen() {
        // The cart route starts the cart subclass, and getWebViewType reports it to the page as
        // "cart".
        val cart = openScreen(LinkType.CART_WEBVIEW)
        assertTrue(cart is CartActivity)
        cart.callApp("auth", "getWebViewType")
        assertEquals("getWebViewTypeResult(\"cart\")", cart.awaitScript("getWebViewTypeResult("))
    }

    @Test
    fun kakaoLoginReportsNotSignedInToThePage() {
        val screen = openScreen()
        // socialType 1000 picks one social sign-in. With nobody signed in, the reply carries
        // procId 1000, resultCd 999 and no usable accessToken.
        screen.callApp("login", "socialLoginCall", JSONObject().put("socialType", 1000))
        // The JSON argument is cut out of the script by removing the function name and the closing
        // parenthesis.
        val reply = JSONObject(screen.awaitScript("socialLoginResponse(").removePrefix("socialLoginResponse(").removeSuffix(")"))
        assertEquals(1000, reply.getInt("procId"))
        assertEquals(999, reply.getInt("resultCd"))
        assertTrue(!reply.has("accessToken") || reply.isNull("accessToken"))
    }

    @Test
    fun naverLoginReachesTheSignInWhichHasNoAccount() {
        val screen = openScreen()
        NaverSdkWrapper.logout() // a signed-out start
        screen.callApp("login", "socialLoginCall", JSONObject().put("socialType", 1001))
        // The login was asked of the Naver sign-in, which cannot sign anyone in: no token, an error.
        assertEquals(NaverErrorCode.CLIENT_ERROR_NO_SDK, NaverSdkWrapper.lastError)
        assertNull(NaverSdkWrapper.accessToken)
        // No script sent to the page so far may carry an access token.
        assertFalse((screen.page.lastEvaluatedJavascript ?: "").contains("accessToken"))
    }

    @Test
    fun closeCommandsFinishTheScreenWithTheirResult() {
        val quit = openScreen()
        // appBrowserQuit finishes its screen with RESULT_CANCELED, while closeLayerPopup on a
        // second screen finishes with RESULT_OK.
        quit.callApp("ui", "appBrowserQuit")
        assertTrue(quit.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(quit).resultCode)

        val layer = openScreen()
        layer.callApp("ui", "closeLayerPopup")
        assertTrue(layer.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(layer).resultCode)
    }

    @Test
    fun checkPermissionAsksForTheCameraAndReportsTheAnswer() {
        val screen = openScreen()
        // The permissions are a JSON array under type, and "camera" maps to the CAMERA permission.
        val camera = JSONObject().put("type", JSONArray(listOf("camera")))
        // Not granted yet: the system asks, the user refuses, the page hears "no".
        screen.callApp("ui", "checkPermission", camera)
        // Robolectric shows no system prompt, so the test reads the recorded request and answers
        // it by calling the screen's result callback with a denial for the same request code.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val denied = JSONObject(screen.awaitScript("setPermissionResult(").removePrefix("setPermissionResult(").removeSuffix(")"))
        assertEquals(false, denied.getBoolean("result"))
        // The page hears the permission by its short name.
        assertEquals("CAMERA", denied.getString("permission"))

        // Granted: the page hears "yes" without a question.
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA)
        screen.callApp("ui", "checkPermission", camera)
        val granted = JSONObject(screen.awaitScript("setPermissionResult(").removePrefix("setPermissionResult(").removeSuffix(")"))
        assertEquals(true, granted.getBoolean("result"))
    }

    @Test
    fun loginSuccessHandsTheNewSessionToTheMemberInfoRequest() {
        val screen = openScreen()
        // pageLogin signs the account in on the test server. Its result, as JSON with
        // isWebRedirect "Y", is what a page would pass to loginSuccess.
        val login = JSONObject(ShopLogin.pageLogin(server, "minsu", "minsu5678").toString()).put("isWebRedirect", "Y")
        screen.callApp("login", "loginSuccess", login)
        // ShopLogin.await polls until the session's member info is present and returns it; its
        // member number must match the test account's.
        assertEquals("10000002", ShopLogin.await("the member's info") { screen.userSession.memberInfo }.mbNo)
    }

    @Test
    fun loginSuccessSyncsTheMembersWishList() {
        val screen = openScreen()
        screen.callApp("login", "loginSuccess", JSONObject(ShopLogin.pageLogin(server, "hana", "hana1234").toString()).put("isWebRedirect", "Y"))
        // Hana's wish of the data file is known once the page login is done.
        ShopLogin.await("the wish list") { true.takeIf { ProductWishManager.isCacheReady() && ProductWishManager.isWished("LO1003") } }
    }

    @Test
    fun callAppExGivesTheSessionOfNoOneBeforeLogin() {
        val screen = openScreen()
        // Before any login, callAppEx returns an empty string.
        assertEquals("", (screen.page.getJavascriptInterface("LotteON") as WebBridge).callAppEx())
    }
}
