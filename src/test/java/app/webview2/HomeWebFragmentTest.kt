/*
 * Opens the home activity with a web tab fragment that points at the stub shop server, then calls
 * the page's bridge directly and reads which activity the app starts. The rule gives each test its
 * own server. openTab writes the consent and coach-mark flags before the activity is built, so no
 * first-run screen starts ahead of the tab. It then adds the tab with commitNow and idles the main
 * looper so the web view exists. callApp packs the function, action and values into the JSON
 * string the bridge takes, and returns the next activity started after clearing earlier ones.
 */
package app.webview2

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.search.LotteSearchMainActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import app.di2.ShopServerRule
import app.di2.ConfigPrefStore
import org.robolectric.RuntimeEnvironment

/**
 * A web tab of the home screen (HomeWebFragment, the department mall's web tabs) and the page's
 * "LotteON" bridge of the home tabs (WebViewBridge), called as the page calls it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeWebFragmentTest {

    /**
     * Read through a getter, so the server is taken from the rule each time it is used and not
     * when the test class is constructed, which happens before the rule runs.
     */
    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private lateinit var home: OnMainActivity
    private lateinit var web: WebView

    @Before
    fun openTab() {
        // The renewal guide and the marketing consent, shown once, would start ahead of the page's screens.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply { deviceMktFlag = "N"; wasShownCoachMarkRenewal = true }
        // Built only after the flags are written, so they are in place while it starts. setup()
        // takes it through create, start and resume.
        home = Robolectric.buildActivity(OnMainActivity::class.java).setup().get()
        // What MainTabFragmentFactory makes of a web tab of mall 2.
        val tab = HomeWebFragment.newInstance("6001", "${server.baseUrl}/m/display/luxury", "", "2", true)
        // commitNow attaches the fragment at once, so its view exists here. The idle then runs
        // whatever the start posted to the main looper.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // This is the view whose loaded URL and registered bridge objects the tests read through
        // its shadow.
        web = tab.requireView().findViewById(com.renlavel.R.id.lotteWebView)
    }

    @After
    fun stopServer() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun callApp(function: String, action: String, values: JSONObject = JSONObject()): Intent {
        // Cleared first, so the intent returned can only have been started by this call.
        shadowOf(home).clearNextStartedActivities()
        val bridge = shadowOf(web).getJavascriptInterface("LotteON") as WebViewBridge
        // Same shape the page sends, for example
        // {"function":"ui","action":"goProductDetail","values":{"pdNo":"PD1004"}}.
        bridge.callApp(JSONObject().put("function", function).put("action", action).put("values", values).toString())
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun webTabLoadsItsPageAndOpensTheProductThePageNames() {
        // The URL given to newInstance is loaded unchanged.
        assertEquals("${server.baseUrl}/m/display/luxury", shadowOf(web).lastLoadedUrl)
        val product = callApp("ui", "goProductDetail", JSONObject().put("pdNo", "PD1004"))
        assertEquals(ProductDetailActivity::class.java.name, product.component?.className)
        assertEquals("PD1004", product.getStringExtra(ProductDetailActivity.EXTRA_PDNO))
    }

    @Test
    fun pageCommandsOpenTheWebScreenAndTheSearch() {
        val page = callApp("ui", "goWebviewPage", JSONObject().put("url", "${server.baseUrl}/m/event/luxury"))
        assertEquals(CommonWebViewActivity::class.java.name, page.component?.className)
        assertEquals("${server.baseUrl}/m/event/luxury", page.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        // goSearchLayer takes no values, so the default empty object is sent.
        assertEquals(LotteSearchMainActivity::class.java.name, callApp("ui", "goSearchLayer").component?.className)
    }
}
