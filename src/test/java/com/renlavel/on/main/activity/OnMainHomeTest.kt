/*
 * Opens mall 1's home from a HOME intent under Robolectric and checks its tab switching, pull to
 * refresh, header hiding on scroll, network-error retry, header buttons, back handling, landing
 * tab, renewal guide, push popup and recent-product icon. ShopServerRule gives each test a server;
 * tests change its store, shut it down or replace it to steer what the home loads. openHome waits
 * for exactly two tabs with Home first, and the tab positions 0 and 1 used throughout rely on
 * that. visibleTabTexts and findView read the resumed pager page to see what the member sees.
 */
package com.renlavel.on.main.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import app.eventbus.EventBus
import java.time.Duration
import app.di2.ConfigPrefStore
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.HomeShellTestKit.homeIntent
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.HomeShellTestKit.openAllViewPopupAndPressBack
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.refresh.BaseSwipeRefreshLayout
import com.renlavel.on.webview.screen.CartActivity
import app.webview.WebUrls.INSTANCE as WebUrls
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.stub.ShopServer
import org.junit.Rule
import app.di2.ShopServerRule

/** The mall-1 home as the HOME route opens it: its tabs, header, bottom bar and back handling. */
@RunWith(RobolectricTestRunner::class)
class OnMainHomeTest {

    /**
     * Holds the server for each test. The network-error test replaces it through shop.server.
     */
    @get:Rule
    val shop = ShopServerRule()
    /**
     * A getter, not a stored copy: once a test assigns shop.server, later reads see the new
     * server.
     */
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ConfigPrefStore(app).apply {
            deviceMktFlag = "N"
            // The renewal guide was seen on an earlier run.
            wasShownCoachMarkRenewal = true
        }
    }

    @Test
    fun tappingATabShowsThatTabsModules() {
        val home = openHome()
        // Tab 1 is the second of the two tabs that openHome waits for.
        tabs(home).getTabAt(1)!!.select()
        val shown = await("the Fashion tab's list") { visibleTabTexts(home).takeIf { "Fashion this season" in it } }
        assertFalse("Picked for you" in shown)
        // The app records the selected tab's shop number. 5002 is tab 1's shop number, the same
        // one the landing test passes as dshopNo.
        assertEquals("5002", (app as LotteOnApplication).mainProperty.faMainTabShopNo)
    }

    @Test
    fun pullingTheShopTabDownShowsTheLatestModules() {
        val home = openHome()
        // The first load has to finish with the old title before the store is changed, or the
        // refresh would prove nothing.
        await("the Home tab's list") { visibleTabTexts(home).takeIf { "Picked for you" in it } }
        // The shop changed the title module since.
        server.store.modules.first { it["id"].asString == "home-title" }.addProperty("title", "Fresh for today")

        // The pager resumes only the current page, so the first resumed fragment that has a view
        // is the page being shown.
        val page = home.supportFragmentManager.fragments.first { it.isResumed && it.view != null }
        // Takes the first refresh layout found depth-first in that page.
        val pull = findView(page.requireView(), BaseSwipeRefreshLayout::class.java)
        // onRefresh is called directly instead of through a drag gesture. The listener must
        // already be set, or the !! fails the test.
        pull.onTopRefreshListener!!.onRefresh()
        // The reloaded rows come in as the main clock moves on, as on a phone where time passes.
        awaitTicking("the reloaded list") { visibleTabTexts(home).takeIf { "Fresh for today" in it } }
    }

    @Test
    fun scrollingTheListHidesTheHeaderAndTheTopButtonBringsItBack() {
        val home = openHome()
        val page = home.supportFragmentManager.fragments.first { it.isResumed && it.view != null }
        val list = findView(page.requireView(), RecyclerView::class.java)
        // Five steps of 200 pixels, with an idle after each one so the scroll callbacks run
        // between steps.
        repeat(5) { list.scrollBy(0, 200); idle() }
        val header = home.findViewById<View>(R.id.layoutHeaderAndTab)
        val fab = home.findViewById<View>(R.id.fabMoveTopBtn)
        // Moving the main clock on by 300 ms lets the header's hide animation finish before its
        // translation is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Hidden means the header-and-tab block has moved up by exactly the height of the header
        // view.
        assertEquals(-home.findViewById<View>(R.id.headerView).height.toFloat(), header.translationY)
        assertEquals(View.VISIBLE, fab.visibility)

        fab.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0f, header.translationY)
    }

    @Test
    fun withoutTheServerTheHomeShowsTheNetworkErrorAndRetryLoadsTheTabs() {
        // The port is kept so the new server can start on the same address the app is already
        // calling.
        val port = server.port
        server.shutdown()
        val home = Robolectric.buildActivity(OnMainActivity::class.java, homeIntent()).setup().get()
        val error = await("the network error") { home.findViewById<View>(R.id.main_network_error).takeIf { it.visibility == View.VISIBLE && texts(it).isNotEmpty() } }
        // The failed load produced no tabs.
        assertEquals(0, tabs(home).tabCount)

        // The replacement is stored in the rule, so the server getter and the rule both see it.
        shop.server = ShopServer.start(port)
        error.findViewById<View>(R.id.network_error_action1).performClick()
        // The retry counts as done only once both tabs are present again.
        await("the home tabs") { tabs(home).takeIf { it.tabCount == 2 } }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun headerSearchBoxAndCartOpenTheirScreens() {
        val home = openHome()
        home.findViewById<View>(R.id.searchArea).performClick()
        assertEquals("com.renlavel.on.search.LotteSearchMainActivity", shadowOf(home).nextStartedActivity.component?.className)
        home.findViewById<View>(R.id.cartIcon).performClick()
        val cart = shadowOf(home).nextStartedActivity
        assertEquals(CartActivity::class.java.name, cart.component?.className)
        // The cart screen is opened with the app's cart URL as its web URL extra.
        assertEquals(WebUrls.cartUrl, cart.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    @Test
    fun backReturnsToTheHomeTabThenAsksBeforeLeaving() {
        val home = openHome()
        tabs(home).getTabAt(1)!!.select()
        idle()
        // The first back press from tab 1 selects the Home tab and keeps the activity open.
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(0, tabs(home).selectedTabPosition)
        assertFalse(home.isFinishing)

        // The second back press, from the Home tab, only shows the confirm toast.
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(app.getString(R.string.toast_finish_app_confirm), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        // Another back press after that toast finishes the home.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun backClosesAnOpenAllViewPopupFirst() {
        val home = openHome()
        tabs(home).getTabAt(1)!!.select()
        openAllViewPopupAndPressBack(home)
        // The selected tab stays at 1: the back press closed the popup instead of moving to the
        // Home tab.
        assertEquals(1, tabs(home).selectedTabPosition)
    }

    @Test
    fun aLandingShopNumberSelectsItsTabAndTheRenewalGuideShowsOnce() {
        // Clearing the flag lets the first home below start the renewal guide.
        ConfigPrefStore(app).wasShownCoachMarkRenewal = false
        // dshopNo 5002 is tab 1's shop number, so this landing selects tab 1 instead of Home.
        val home = openHome { dshopNo = "5002" }
        assertEquals(1, tabs(home).selectedTabPosition)
        await("the Fashion tab's list") { visibleTabTexts(home).takeIf { "Fashion this season" in it } }
        assertEquals(CoachMarkRenewalActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // A second open with no shop number selects tab 0 and starts nothing, because the guide
        // has already been shown once.
        val again = openHome()
        assertEquals(0, tabs(again).selectedTabPosition)
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    @Test
    fun aPushConsentRequestShowsItsPopup() {
        openHome()
        // As a new member's first visit (TmsCheckNewUserAction) or a wish asks.
        EventBus.post(BusEvent.ShowPushConsentPopup(true))
        idle()
        // The shadow list keeps every dialog shown in the test, so only those still showing are
        // counted. The shown texts double as the failure message.
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { composeTexts(it.window!!.decorView) }
        assertTrue(shown.toString(), app.getString(R.string.store_wish_push_consent_popup_title) in shown)
    }

    @Test
    fun theRecentIconShowsTheImageOfTheProductViewedLast() {
        // Two views are recorded in order; the icon must show the later one, LO1003. The first
        // argument is null, so no member is attached to the views.
        server.store.recordView(null, "LO1001")
        server.store.recordView(null, "LO1003")
        val home = openHome()
        await("the recent icon") { home.findViewById<View>(R.id.recentProductIconLayout).takeIf { it.visibility == View.VISIBLE } }
        // The image Glide was asked for (its request, kept on the view).
        val request = home.findViewById<View>(R.id.recentProductIcon).getTag(R.id.glide_custom_view_target_tag).toString()
        assertTrue(request, "/itemimage/LO1003/1.png" in request)
    }

    // ---- the program's joins ----

    /** Opens HOME for mall 1 from another screen, as the splash and the bottom bar do, and waits for the tabs. */
    private fun openHome(extra: Mover.Params.() -> Unit = {}): OnMainActivity {
        // The extra block sets fields on Mover.Params, such as dshopNo in the landing test.
        val intent: Intent = homeIntent(extra)
        assertEquals(OnMainActivity::class.java.name, intent.component?.className)
        val home = Robolectric.buildActivity(OnMainActivity::class.java, intent).setup().get()
        // Waits for exactly two tabs with Home first. The tab positions the tests use rely on
        // this.
        await("the home tabs") { tabs(home).takeIf { it.tabCount == 2 && it.getTabAt(0)?.text == "Home" } }
        idle()
        return home
    }

    private fun <T : View> findView(root: View, type: Class<T>): T {
        // Searches depth-first, checking a parent before its children. It returns the first view
        // of the type, which may be the root itself.
        fun find(v: View): T? = if (type.isInstance(v)) type.cast(v)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Fails the test with the type's name when nothing matches, instead of returning null.
        return find(root) ?: throw AssertionError("no ${type.simpleName}")
    }

    private fun tabs(home: OnMainActivity): TabLayout = home.findViewById(R.id.tabLayout)

    /** The texts of the tab page the member sees (the pager resumes only the current page). */
    private fun visibleTabTexts(home: OnMainActivity): List<String> {
        // Returns an empty list, rather than failing, when no page is resumed yet, so await just
        // keeps waiting.
        val page = home.supportFragmentManager.fragments.firstOrNull { it.isResumed && it.view != null } ?: return emptyList()
        return texts(page.requireView())
    }
}
