/*
 * Runs the mall-4 home (a mart added to the server data) under Robolectric against a ShopServer
 * that each test starts from an edited copy of a data file. setUp appends the mart's mall and its
 * one home tab to the parsed JSON, writes the result to a temp file and starts the server on it;
 * tearDown stops that server. Tests reach the mart in one of two ways: through the category
 * screen's mall strip, starting from the splash (openCategory), or directly from a HOME intent for
 * mall 4 (openMart). They then check navigation, retry, popups, back handling, cart adds and a
 * one-time web landing, mostly by polling rendered texts, views or started intents.
 */
package com.renlavel.on.main.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.eventbus.EventBus
import app.header.MallType
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.clickCompose
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.HomeShellTestKit.homeIntent
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.HomeShellTestKit.openAllViewPopupAndPressBack
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.main.allviewpopup.AllViewPopupFragment
import com.renlavel.on.main.mallmove.MallMoveActivity
import com.renlavel.on.splash.LotteSplashActivity
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.dataFile
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.stub.Member
import server.stub.ShopServer

/** The home of the malls other than mall 1 (here the mart, mall 4), reached by the mall switch. */
@RunWith(RobolectricTestRunner::class)
class LotteMainActivityTest {

    /**
     * TemporaryFolder gives dataFile a fresh directory for each test, and JUnit deletes it when
     * the test ends.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Started anew in setUp for every test. Some tests edit server.store.data directly to change
     * what the app's later requests receive.
     */
    private lateinit var server: ShopServer
    /**
     * The cast gives access to mainProperty and userSession on the app's own application class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun setUp() {
        // The data file, with the wishes module of ad-and-wish-kinds.json, gets a mart (mall 4, code LTMT) with
        // one tab, whose wishes show to members.
        val data = JsonParser.parseString(dataFile(folder, "ad-and-wish-kinds.json").readText()).asJsonObject
        // Mall 4 is appended after the malls already in the file. This is why the first test
        // scrolls the strip to its last item before looking for it.
        data.getAsJsonArray("malls").add(JsonObject().apply {
            addProperty("mallNo", "4"); addProperty("mallCd", "LTMT"); addProperty("mallNm", "Acme Mart")
            addProperty("dshopNo", "7000"); addProperty("color", "#00AA00"); addProperty("image", "{server}/img/mall-4.png")
        })
        // The mart's single tab, marked homeYn Y. The tests recognise the mart's home by the text
        // "Fashion this season", which must come from the modules listed here.
        data.getAsJsonArray("tabs").add(JsonObject().apply {
            addProperty("dshopNo", "7001"); addProperty("dshopNm", "Fresh"); addProperty("mallNo", "4"); addProperty("homeYn", "Y")
            add("modules", JsonParser.parseString("""["wish-list", "fashion-title", "fashion-picks"]"""))
        })
        // The edited data goes to a new temp file, so the source file is left unchanged.
        // deleteOnExit removes the temp file when the JVM ends.
        val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        server = ShopLogin.startServer(dataFile = file)
        // With wasShownCoachMarkRenewal set, the home does not start the renewal guide activity,
        // which would otherwise be the next started intent that tests read.
        ConfigPrefStore(app).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun tearDown() {
        // Stops the server this test started, so the next test's setUp can start its own.
        ShopLogin.stopServer(server)
    }

    @Test
    fun theMallStripSwitchesToTheMartWhoseHomeShowsItsTabAndBackReturnsToMallOne() {
        val category = openCategory()
        // The wait only passes once the adapter holds more than one mall, so the strip's list has
        // loaded rather than sitting empty.
        val malls = await("the mall strip") { category.findViewById<RecyclerView>(R.id.mallList).takeIf { (it.adapter?.itemCount ?: 0) > 1 } }
        // A RecyclerView only has laid-out rows as children. Scrolling to the last position turns
        // the mart's row, appended last, into a child the next lookup can see.
        malls.scrollToPosition(malls.adapter!!.itemCount - 1)
        // The lookup matches attached rows by their texts, not by adapter position, so it does not
        // depend on the order of the strip.
        val mart = await("the mart in the strip") { (0 until malls.childCount).map { malls.getChildAt(it) }.firstOrNull { "Acme Mart" in texts(it) } }
        mart.performClick()
        idle()
        // Under Robolectric the tap only records the intent. The test reads it and builds the
        // mart's home from that intent itself.
        val next = shadowOf(category).nextStartedActivity
        assertEquals(LotteMainActivity::class.java.name, next.component?.className)
        // The mall number travels as a string extra. "4" is the mall added in setUp.
        assertEquals("4", next.getStringExtra("com.renlavel.on.EXTRA_MAIN_HEADER_MALL_NO"))

        // setup() runs create, start, postCreate, resume and visible, so the home loads its data
        // as it would on a device.
        val home = Robolectric.buildActivity(LotteMainActivity::class.java, next).setup().get()
        awaitTicking("the mart's tab") { texts(home.window.decorView).takeIf { "Fashion this season" in it } }
        // The app-wide mainProperty now holds the mart. The back step below has to switch it away
        // again.
        assertEquals(MallType.LOTTE_MART, app.mainProperty.mall)

        // Back from another mall's home goes to mall 1's home and closes this one.
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        // The intent recorded by the back press tells which home it opens and for which mall.
        val back = shadowOf(home).nextStartedActivity
        assertEquals(OnMainActivity::class.java.name, back.component?.className)
        assertEquals("1", back.getStringExtra("com.renlavel.on.EXTRA_MAIN_HEADER_MALL_NO"))
        // isFinishing shows that the mart closes itself rather than staying below mall 1's home.
        assertTrue(home.isFinishing)
        // The mart reloads mall 1's tabs by its code (LTON) as it closes, with no error.
        awaitTicking("mall 1's tabs") { texts(home.window.decorView).takeIf { "Fashion" in it } }
    }

    @Test
    fun aFailedMartLoadShowsTheRetryOverlayWhoseRetryLoadsTheMart() {
        // With its tab left out of the data, the mart's main data fails ("No Main tab data").
        val tabs = server.store.data.getAsJsonArray("tabs")
        // The mart's tab is the last entry, because setUp appended it. Removing it from the live
        // store makes the next main-data request for mall 4 fail.
        val martTab = tabs.remove(tabs.size() - 1)
        val home = Robolectric.buildActivity(LotteMainActivity::class.java, homeIntent { mallNo = "4" }).setup().get()
        awaitTicking("the retry overlay") { home.networkErrorView.takeIf { app.getString(R.string.network_error_other_main) in texts(it) } }
        // The same object goes back in before the retry, so the retry's request finds the tab and
        // succeeds.
        tabs.add(martTab)
        home.findViewById<View>(R.id.network_error_action1).performClick()
        awaitTicking("the mart's tab") { texts(home.window.decorView).takeIf { "Fashion this season" in it } }
    }

    @Test
    fun theMartHeadersArrowOpensTheMallSwitch() {
        val home = openMart()
        home.findViewById<View>(R.id.mallMoveSideDownArrowBox).performClick()
        // Until the arrow's click is handled, nextStartedActivity may be null or some other
        // screen, so the wait checks for the mall-switch class.
        awaitTicking("the mall switch") { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == MallMoveActivity::class.java.name } }
    }

    @Test
    fun theMartHomeShowsThePushConsentPopupAskedFor() {
        openMart()
        // As a new member's first visit (TmsCheckNewUserAction) or a wish asks.
        EventBus.post(BusEvent.ShowPushConsentPopup(true))
        val title = app.getString(R.string.store_wish_push_consent_popup_title)
        // ShadowDialog keeps every dialog shown during the test. The popup's title is searched for
        // in each dialog's Compose texts.
        awaitTicking("the consent popup") { ShadowDialog.getShownDialogs().flatMap { composeTexts(it.window!!.decorView) }.takeIf { title in it } }
    }

    @Test
    fun backClosesAnOpenAllViewPopupFirst() {
        val home = openMart()
        // The helper opens the all-view popup and presses back. If nothing is started and the home
        // is not finishing, the back press was spent on the popup.
        openAllViewPopupAndPressBack(home)
        assertNull(shadowOf(home).nextStartedActivity)
        assertFalse(home.isFinishing)
    }

    @Test
    fun aCartTapOnTheMartAddsOnceWithTheHomeBelowIt() {
        // The returned member is the key the server's cart count is read by in
        // assertCartTapAddsOne.
        val member = ShopLogin.signInWithKeptToken(server, app.userSession, "hana", "hana1234")
        // The home stays below, stopped, as when its mall strip opened the mart.
        val below = Robolectric.buildActivity(OnMainActivity::class.java, homeIntent()).setup()
        await("the home tabs") { below.get().findViewById<TabLayout>(R.id.tabLayout).takeIf { it.tabCount > 0 } }
        // After pause().stop() only the mart is resumed. The count of one then shows the stopped
        // home below did not add the product as well.
        below.pause().stop()
        openMart()
        assertCartTapAddsOne(member)
    }

    @Test
    fun aCartTapInTheAllViewPopupOverTheMartAddsOnce() {
        val member = ShopLogin.signInWithKeptToken(server, app.userSession, "hana", "hana1234")
        val mart = openMart()
        // awaitTicking hands back the arrow view itself, which is then clicked.
        awaitTicking("the wishes' arrow") { mart.findViewById<View>(R.id.tvArrowAllView) }.performClick()
        // The wait lasts until the popup fragment has created its view, so the popup is attached
        // before the cart tap.
        awaitTicking("the all-view popup") { mart.supportFragmentManager.fragments.filterIsInstance<AllViewPopupFragment>().firstOrNull()?.view }
        assertCartTapAddsOne(member)
    }

    @Test
    fun aWebPageTheMartOpensWithOpensOnceThoughTheMartReloads() {
        val url = "${server.baseUrl}/event/E1"
        val home = Robolectric.buildActivity(LotteMainActivity::class.java, homeIntent { mallNo = "4"; webUrl = url }).setup().get()
        val opened = mutableListOf<Intent>()
        // nextStartedActivity pops one intent per call. generateSequence drains them until null,
        // and filterTo appends only the intents for this URL to opened, then returns that same
        // list. Each call therefore returns everything matched so far.
        val collect = { generateSequence { shadowOf(home).nextStartedActivity }.filterTo(opened) { it.getStringExtra("com.renlavel.on.EXTRA_WEB_URL") == url } }
        awaitTicking("the web page") { collect().takeIf { it.isNotEmpty() } }
        var reloads = 0
        // Each mallMoveState value whose moving flag is false counts as one finished load. The
        // observer stays registered for the rest of the test.
        home.mainViewModel.mallMoveState.observeForever { (_, moving) -> if (!moving) reloads++ }
        val before = reloads
        // As the network retry or a login reloads the mart.
        home.refreshHeaderMallType()
        // (reloads > before).takeIf { it } stays null until a reload has finished, which is the
        // condition the wait needs.
        awaitTicking("the reload") { (reloads > before).takeIf { it } }
        idle()
        // One intent means the reload did not open the page again; the first landing's intent is
        // the only one.
        assertEquals(1, collect().size)
    }

    /** What a list's cart button sends for the tumbler (no options): one in the cart, not two. */
    private fun assertCartTapAddsOne(member: Member) {
        // spdNo and sitmNo identify the product and item. They match the keys that quantityInCart
        // reads below.
        Cart.cart(Cart.Params("PD1004", "Fabrikam Home", "Insulated steel tumbler", "25600", "").apply { spdNo = "LO1004"; sitmNo = "LO1004_1001" })
        val inCart = { server.store.quantityInCart(member, "LO1004", "LO1004_1001") }
        awaitTicking("the tumbler in the cart") { inCart().takeIf { it > 0 } }
        // After the first add shows up, the half-second sleep and idle give any second add time to
        // reach the server before the count is checked. Without them, a duplicate could arrive
        // after the assertion.
        Thread.sleep(500)
        idle()
        assertEquals(1, inCart())
    }

    /**
     * Builds the mart's home directly from a HOME intent for mall 4, skipping the splash and the
     * mall strip. It returns once the tab's text shows.
     */
    private fun openMart(): LotteMainActivity {
        val home = Robolectric.buildActivity(LotteMainActivity::class.java, homeIntent { mallNo = "4" }).setup().get()
        awaitTicking("the mart's tab") { texts(home.window.decorView).takeIf { "Fashion this season" in it } }
        return home
    }

    /** Starts the app, then taps Category in the home's bottom bar. */
    private fun openCategory(): LotteOnCategoryActivity {
        // Drives the splash's lifecycle by hand up to resume, which is enough for it to start the
        // home. That intent is then used to build the home.
        val splash = Robolectric.buildActivity(LotteSplashActivity::class.java).create().start().postCreate(null).resume().get()
        val homeIntent: Intent = await("the home") { shadowOf(splash).nextStartedActivity }
        val home = Robolectric.buildActivity(OnMainActivity::class.java, homeIntent).setup().get()
        await("the home tabs") { home.findViewById<TabLayout>(R.id.tabLayout).takeIf { it.tabCount > 0 } }
        // The bottom bar's Category item is found by its label string.
        clickCompose(home, app.getString(R.string.actionbar_category))
        return Robolectric.buildActivity(LotteOnCategoryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }
}
