/*
 * Runs the home activity against a stub shop server whose data file setUp has rewritten to add two
 * web tabs, then checks what selecting each of them does. setUp has to finish before any activity
 * is built, because the home reads the server and the two preference flags at launch. tearDown
 * stops that same server. openHome waits until the bar holds four tabs, so index 2 is the added
 * "07" tab and index 3 the "02" tab.
 */
package com.renlavel.on.webviewfragment

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.homeIntent
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.main.activity.OnMainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The home's web tabs: a "07" tab shows its page inside the pager, a "02" tab opens it on top. */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTabTest {

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The data file's mall 1 gets two web tabs after its shop tabs.
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        val tabs: JsonArray = data.getAsJsonArray("tabs")
        // The {server} part of the address ends up as the stub's base URL, which is why the
        // assertions expect server.baseUrl + "/m/live".
        tabs.add(tab("5008", "Live", "{server}/m/live", "07"))
        tabs.add(tab("5009", "Outlet", "{server}/m/outlet", "02"))
        // The edited data goes to a temporary copy that is deleted when the JVM exits, so the
        // shared data file stays as it was for other tests.
        val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        server = ShopLogin.startServer(dataFile = file)
        ConfigPrefStore(app).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun tearDown() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun aWebTabShowsItsPageInThePager() {
        val home = openHome()
        tabs(home).getTabAt(2)!!.select()
        // Only a resumed WebViewFragment that already has a view counts, which picks the page on
        // screen over other fragments the pager keeps.
        val page = await("the web tab") {
            home.supportFragmentManager.fragments.firstOrNull { it.isResumed && it is WebViewFragment && it.view != null }
        }
        // Walks the page's whole view tree for WebViews. The takeIf keeps await polling until at
        // least one of them has loaded a URL, and the assertion then requires exactly one load.
        val loaded = await("the web tab's page") { webViews(page.requireView()).mapNotNull { shadowOf(it).lastLoadedUrl }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("${server.baseUrl}/m/live"), loaded)
    }

    @Test
    fun aMoveWebTabOpensItsPageOnTopAndThePagerStays() {
        val home = openHome()
        tabs(home).getTabAt(3)!!.select()
        // Drains the main looper so the tab's selection handler has run and started its screen.
        idle()
        val page = shadowOf(home).nextStartedActivity
        assertEquals("${server.baseUrl}/m/outlet", page.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        // Item 0 shows the pager did not move to the selected tab.
        assertEquals(0, home.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    private fun tab(dshopNo: String, name: String, url: String, type: String) = JsonObject().apply {
        addProperty("dshopNo", dshopNo); addProperty("dshopNm", name); addProperty("mallNo", "1")
        addProperty("webUrl", url); addProperty("dshopOputTypCd", type)
    }

    private fun openHome(): OnMainActivity {
        val home = Robolectric.buildActivity(OnMainActivity::class.java, homeIntent()).setup().get()
        // The count reaches 4 only once the data file's tabs and both added web tabs are in the
        // bar.
        await("the home tabs") { tabs(home).takeIf { it.tabCount == 4 } }
        idle()
        return home
    }

    private fun tabs(home: OnMainActivity): TabLayout = home.findViewById(R.id.tabLayout)

    /**
     * Depth-first: a view comes before its descendants, and a view that is not a WebView adds
     * nothing itself.
     */
    private fun webViews(v: View): List<WebView> = listOfNotNull(v as? WebView) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList())
}
