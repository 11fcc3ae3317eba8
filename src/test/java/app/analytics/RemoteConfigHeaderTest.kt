/*
 * Robolectric tests of the Firebase-Remote-Config header sent with a web screen's page request.
 * Each test sets server values, fetches them through RemoteConfigManager as the splash does, and
 * opens a web screen. It then reads that header from the WebView's last request. After each test,
 * the server values are emptied and fetched and activated again, so the next test starts from the
 * in-app defaults.
 */
package app.analytics

import androidx.appcompat.app.AppCompatActivity
import android.os.Looper
import app.di2.ShopLogin
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.screen.CommonWebViewActivity
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** Remote config as the web pages get it: the active values ride along in each page request's header. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigHeaderTest {

    private lateinit var server: ShopServer
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    @Before
    fun startServer() {
        server = ShopLogin.startServer()
    }

    @After
    fun stopServer() {
        // Stops the server first, then fetches and activates empty server values (fetch interval
        // 0) so this test's values do not carry over.
        ShopLogin.stopServer(server)
        remoteConfig.setServerValues(emptyMap())
        remoteConfig.fetch(0)
        remoteConfig.activate()
    }

    /** The header of the request that loads a web screen's page, once remote config has been fetched as the splash does. */
    private fun pageHeader(serverValues: Map<String, String>): String {
        remoteConfig.setServerValues(serverValues)
        var fetched: Boolean? = null
        // The callback is expected to run while the main looper idles, and it must report true.
        RemoteConfigManager.fetchWithTimeout { fetched = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, fetched)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Mover.openLanding(Mover.Params(host, LinkType.WEBVIEW).apply { webUrl = "${server.baseUrl}/m/event/spring" })
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out CommonWebViewActivity>
        val screen = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The header value is read from the additional headers of the WebView's last load.
        return shadowOf(screen.webView).lastAdditionalHttpHeaders["Firebase-Remote-Config"]!!
    }

    @Test
    fun pagesGetTheInAppDefaultsAndTheFetchedValuesUnlessTooLong() {
        val values = JsonParser.parseString(pageHeader(mapOf("cep_lton_pdp_web" to "b"))).asJsonObject
        // The in-app default (res/xml/remote_config_values) and the value the server changed.
        assertEquals("a", values["deal_order_lton_main_deal"].asJsonObject["value"].asString)
        assertEquals("b", values["cep_lton_pdp_web"].asJsonObject["value"].asString)

        // A 1024-character value makes the header carry only this overflow object instead of the
        // values.
        assertEquals("{\"result\" : \"overflow\"}", pageHeader(mapOf("cep_lton_pdp_web" to "b".repeat(1024))))
    }
}
