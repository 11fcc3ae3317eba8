/*
 * Runs the main screen of mall 4 against a shop server whose data file gets one extra mall and two
 * tabs. The second tab has output type "05", a menu group and sub tabs 5101 and 5102. The test
 * selects that tab, finds the resumed SubTabFragment among all nested fragments, and reads its sub
 * tab bar. It then checks that each sub tab shows its own shop and that switching records the shop
 * number in mainProperty. setUp must start the server before the activity is built, and tearDown
 * stops it after each test.
 */
package com.renlavel.on.main.fragment

import android.view.View
import android.view.ViewGroup
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.homeIntent
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.LotteMainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer

/** A home tab of type "05" (here on the mart's home) with a menu group: its sub tabs from the server, each showing its shop. */
@RunWith(RobolectricTestRunner::class)
class SubTabFragmentTest {

    /**
     * Set in setUp and stopped in tearDown; each test gets its own server.
     */
    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun setUp() {
        // A mart (mall 4) whose second tab's menu group lists two display shops as sub tabs.
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        data.getAsJsonArray("malls").add(JsonObject().apply {
            addProperty("mallNo", "4"); addProperty("mallCd", "LTMT"); addProperty("mallNm", "Acme Mart")
            addProperty("dshopNo", "7000"); addProperty("color", "#00AA00"); addProperty("image", "{server}/img/mall-4.png")
        })
        // The mall's home tab, marked by homeYn "Y", with one title module.
        data.getAsJsonArray("tabs").add(JsonObject().apply {
            addProperty("dshopNo", "7001"); addProperty("dshopNm", "Fresh"); addProperty("mallNo", "4"); addProperty("homeYn", "Y")
            add("modules", JsonParser.parseString("""["home-title"]"""))
        })
        // The tab under test. The sub tab labels Women and Living and their shops' texts come from
        // shops 5101 and 5102 in the stock data.
        data.getAsJsonArray("tabs").add(JsonObject().apply {
            addProperty("dshopNo", "7010"); addProperty("dshopNm", "Styles"); addProperty("mallNo", "4")
            addProperty("dshopOputTypCd", "05"); addProperty("lnkMnGrpNo", "G10")
            add("subTabs", JsonParser.parseString("""["5101", "5102"]"""))
        })
        // deleteOnExit removes the edited copy when the JVM ends; the stock file itself is never
        // written.
        val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        server = ShopLogin.startServer(dataFile = file)
        ConfigPrefStore(app).apply {
            deviceMktFlag = "N"
            // Marks the renewal coach mark as already shown.
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun tearDown() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun theGroupsSubTabsShowTheirShopsAndATapSwitches() {
        val home = Robolectric.buildActivity(LotteMainActivity::class.java, homeIntent { mallNo = "4" }).setup().get()
        // awaitTicking advances the clock while polling. Two tabs means Fresh and Styles, the two
        // tabs added for mall 4.
        val tabs = awaitTicking("the mart's tabs") { mainTabs(home.window.decorView)?.takeIf { it.tabCount == 2 } }
        tabs.getTabAt(1)!!.select()
        idle()

        val page = await("the sub tabs") {
            // Several pages may exist at once. Only a resumed fragment with a view is the page on
            // screen.
            allFragments(home.supportFragmentManager).filterIsInstance<SubTabFragment>().firstOrNull { it.isResumed && it.view != null }
                ?.takeIf { subTabBar(it.requireView())?.tabCount == 2 }
        }
        val bar = subTabBar(page.requireView())!!
        // Tabs keep the order they were added in the data file.
        assertEquals(listOf("Fresh", "Styles"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("Women", "Living"), (0 until bar.tabCount).map { bar.getTabAt(it)!!.text.toString() })
        // The first sub tab's shop loads on its own when the page opens.
        await("the first sub tab's shop") { texts(page.requireView()).takeIf { "Fashion this season" in it } }

        bar.getTabAt(1)!!.select()
        val shown = await("the second sub tab's shop") { texts(page.requireView()).takeIf { "Picked for you" in it } }
        assertFalse("Fashion this season" in shown)
        // Switching sub tabs stores the selected shop number, 5102 here, in the application's main
        // property.
        assertEquals("5102", app.mainProperty.faMainTabShopNo)
    }

    /**
     * Depth first: each fragment is followed by all fragments of its child manager, at any depth.
     */
    private fun allFragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** The first tab bar that shows the mall's tabs (by the Fresh tab). */
    private fun mainTabs(v: View): TabLayout? = (v as? TabLayout)?.takeIf { t -> (0 until t.tabCount).any { t.getTabAt(it)?.text == "Fresh" } }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mainTabs(g.getChildAt(it)) } }

    /**
     * Takes the first TabLayout of any kind. It is called on the sub tab page's view, which does
     * not contain the main tab bar.
     */
    private fun subTabBar(v: View): TabLayout? = v as? TabLayout
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { subTabBar(g.getChildAt(it)) } }
}
