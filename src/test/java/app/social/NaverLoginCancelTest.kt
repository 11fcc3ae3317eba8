/*
 * Drives a Naver social login started from a web page. A host activity opens the login URL through
 * Mover, the web view screen it starts is built, and the page's JavaScript bridge is called with
 * socialLoginCall. The sign-in activity the screen starts for a result is built, finishes during
 * setup, and its result is handed back to the screen. The main looper is then idled until the page
 * receives a socialLoginResponse script, whose fields are checked. The stub server's URL is
 * published through a system property before the test and cleared after it.
 */
package app.social

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.WebBridge
import com.renlavel.on.webview.screen.CommonWebViewActivity
import java.time.Duration
import link.LinkType
import naverlogin.NaverLoginActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** Naver login from a web page: the sign-in screen answers "not signed in" and the page is told the login failed. */
@RunWith(RobolectricTestRunner::class)
class NaverLoginCancelTest {

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer.start()
        // Set before any screen is built, so code reading the property finds this test's server.
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
    }

    @After
    fun stopServer() {
        // Cleared before shutdown, so later tests do not read the URL of a stopped server.
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun signInWithoutAnAccountTellsThePageTheLoginFailed() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Mover.openLanding(Mover.Params(host, LinkType.WEBVIEW).apply { webUrl = "${server.baseUrl}/m/member/login" })
        // The web screen is built from the intent Mover started on the host, so it opens the given
        // URL.
        val screen = Robolectric.buildActivity(CommonWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val page = shadowOf(screen.webView)
        (page.getJavascriptInterface("LotteON") as WebBridge).callApp(JSONObject().put("function", "login")
            .put("action", "socialLoginCall").put("values", JSONObject().put("socialType", 1001)).toString())
        // Runs the work the bridge call queued on the main thread, including starting the sign-in
        // screen.
        shadowOf(Looper.getMainLooper()).idle()

        // The handler starts the sign-in screen with the launcher it listens on; that screen's answer comes back to it.
        val signIn = shadowOf(screen).nextStartedActivityForResult
        assertEquals(NaverLoginActivity::class.java.name, signIn.intent.component?.className)
        val login = Robolectric.buildActivity(NaverLoginActivity::class.java, signIn.intent).setup().get()
        // Without an account, the sign-in screen finishes during setup, leaving the result code
        // and intent that are passed back below.
        assertTrue(login.isFinishing)
        shadowOf(screen).receiveResult(signIn.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)

        // Polls for up to 10 seconds in 100 ms steps, since the reply comes only after further
        // main-thread work; only a socialLoginResponse script ends the loop early.
        val end = System.currentTimeMillis() + 10_000
        var script: String? = null
        while (script == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            script = page.lastEvaluatedJavascript?.takeIf { it.startsWith("javascript:socialLoginResponse(") }
        }
        if (script == null) throw AssertionError("the page got no socialLoginResponse; last: ${page.lastEvaluatedJavascript}")
        // Strips the call wrapper to leave its JSON argument, so
        // javascript:socialLoginResponse({...}) gives {...}.
        val reply = JSONObject(script.removePrefix("javascript:socialLoginResponse(").removeSuffix(")"))
        assertEquals(1001, reply.getInt("procId"))
        // 999 is the result code this failed login gives the page, and any accessToken key must be
        // null.
        assertEquals(999, reply.getInt("resultCd"))
        assertTrue(!reply.has("accessToken") || reply.isNull("accessToken"))
    }
}
