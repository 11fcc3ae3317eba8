/*
 * Robolectric tests of what the analytics libraries record at the app's start and after an
 * auto-login of member "hana" against ShopServer. The libraries checked are Crashlytics, Firebase
 * Analytics, the app's Amplitude instance and Airbridge. Most checks first count the events
 * already logged and then look only at those added after the login. That way, events from the
 * app's start do not count. The last test sends Amplitude events from a web page through its
 * JavaScript bridge, once in mall 1 and once after switching malls.
 */
package app.analytics

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import co.ab180.airbridge.Airbridge
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renlavel.on.application.LotteOnApplication
import app.header.MallType
import com.renlavel.on.error.OneStoreSessionLogException
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.WebBridge
import com.renlavel.on.webview.screen.CommonWebViewActivity
import link.LinkType
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import app.di2.ShopServerRule

/** What the app start and a member's login leave with the analytics libraries. */
@RunWith(RobolectricTestRunner::class)
class LoginAnalyticsTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    /**
     * Read once per test instance and cast, because the tests use the app's own members
     * (userSession, mainProperty).
     */
    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication
    private val firebase get() = FirebaseAnalytics.getInstance(app)
    private val crashlytics get() = FirebaseCrashlytics.getInstance()

    @Before
    fun startServer() {
        // Runs before each test, so each one starts with the marketing flag stored as "N".
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @Test
    fun startAndLoginAreKeptByCrashlytics() {
        // Both of these are recorded at the app's start, before any login.
        assertEquals("release", crashlytics.customKeys[NavigationType.BUILD_TYPE.value])
        assertTrue(crashlytics.recordedExceptions.any { it is OneStoreSessionLogException })

        val member = ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        // After the login, the Crashlytics user id becomes the member number the login returned.
        assertEquals(member.mbNo, ShopLogin.await("the crash reports' user") { crashlytics.userId?.takeIf { it == member.mbNo } })
    }

    @Test
    fun aLoginIsSentToFirebaseAndAmplitude() {
        // Events logged before this point, such as those from the app's start, are skipped through
        // drop(before).
        val before = firebase.loggedEvents.size
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")

        val login = ShopLogin.await("the login event") { firebase.loggedEvents.drop(before).firstOrNull { it.name == "login" } }
        // "016" is the method parameter the login event carries.
        assertEquals("016", login.params.getString("method"))
        val amplitude = LotteOnApplication.analytics!!
        ShopLogin.await("the amplitude event") { amplitude.trackedEvents.firstOrNull { it.first == "log_in_completed" } }
        assertEquals(mapOf("is_login" to true), amplitude.trackedEvents.first { it.first == "log_in_completed" }.second)
    }

    /** A login that finishes one started to restore a link goes to Airbridge as a sign-in instead. */
    @Test
    fun aLoginRestoringALinkIsSentToAirbridge() {
        // Marks a login as pending before logging in. The assertions below show that the login
        // clears the flag and sends no Firebase "login" event.
        app.mainProperty.setLoginPending(true)
        val before = Airbridge.getTrackedEvents().size
        val firebaseBefore = firebase.loggedEvents.size
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")

        // The first Airbridge event after the login must be the sign-in.
        val signIn = ShopLogin.await("the sign-in event") { Airbridge.getTrackedEvents().drop(before).firstOrNull() }
        assertEquals("airbridge.user.signin", signIn.category)
        assertEquals("LPNT_MB", signIn.label)
        assertFalse(app.mainProperty.isLoginPending())
        assertTrue(firebase.loggedEvents.drop(firebaseBefore).none { it.name == "login" })
    }

    /**
     * A page's Amplitude event (logEvent/amplitudeTaxonomy) keeps number and boolean properties as
     * they are and nested JSON as text, and only goes out while the member is in mall 1.
     */
    @Test
    fun pageEventsReachAmplitudeOnlyInMallOne() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Opens a WEBVIEW landing for a page on the server. The started class is read from the
        // Intent, so any CommonWebViewActivity subclass works.
        Mover.openLanding(Mover.Params(host, LinkType.WEBVIEW).apply { webUrl = "${server.baseUrl}/m/event/spring" })
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out CommonWebViewActivity>
        val page = Robolectric.buildActivity(cls, intent).setup().get()
        // The page reaches the app through the JavaScript interface registered as "LotteON".
        val bridge = shadowOf(page.webView).getJavascriptInterface("LotteON") as WebBridge
        // Builds the message as a page would send it. The properties are a string, the number 3,
        // true and a one-item array.
        fun pageSends(name: String) = bridge.callApp(JSONObject().put("function", "logEvent").put("action", "amplitudeTaxonomy")
            .put("values", JSONObject().put("eventName", name).put("eventProperty",
                JSONObject().put("screen", "spring").put("count", 3).put("first", true).put("tags", JSONArray().put("sale")))).toString())

        pageSends("page_viewed")
        // Only the first event is sent while mall 1 is current. The second comes after switching
        // to EL_LOTTE and must not reach Amplitude.
        app.mainProperty.switchMall(MallType.EL_LOTTE)
        pageSends("page_viewed_elsewhere")
        // Lets queued main-thread work run before the tracked events are read.
        shadowOf(Looper.getMainLooper()).idle()

        val amplitude = LotteOnApplication.analytics!!.trackedEvents.filter { it.first.startsWith("page_viewed") }
        // Numbers are turned into Int before comparing, so a count kept as another Number type
        // still equals 3. The array arrives as the text ["sale"].
        assertEquals(listOf("page_viewed" to mapOf("screen" to "spring", "count" to 3, "first" to true, "tags" to "[\"sale\"]")),
            amplitude.map { (name, props) -> name to props?.mapValues { (_, v) -> if (v is Number) v.toInt() else v } })
    }
}
