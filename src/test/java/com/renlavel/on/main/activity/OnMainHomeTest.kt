package com.renlavel.on.main.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di2.ConfigPrefStore
import com.google.android.material.tabs.TabLayout
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.clickCompose
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PreloadConstants
import app.dialog.FullScreenAdDialog
import com.renlavel.on.webview.screen.CartActivity
import app.webview.WebUrls.INSTANCE as WebUrls
import link.LinkType
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import server.stub.ShopServer

/** The mall-1 home as the HOME route opens it: its tabs, header, bottom bar and back handling. */
@RunWith(RobolectricTestRunner::class)
class OnMainHomeTest {

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ShopServer.start()
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        ConfigPrefStore(app).apply {
            deviceMktFlag = "N"
            // The renewal guide was seen on an earlier run.
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun tearDown() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun tappingATabShowsThatTabsModules() {
        val home = openHome()
        tabs(home).getTabAt(1)!!.select()
        val shown = await("the Fashion tab's list") { visibleTabTexts(home).takeIf { "Fashion this season" in it } }
        assertFalse("Picked for you" in shown)
        assertEquals("5002", (app as LotteOnApplication).mainProperty.faMainTabShopNo)
    }

    @Test
    fun headerSearchBoxAndCartOpenTheirScreens() {
        val home = openHome()
        home.findViewById<View>(R.id.searchArea).performClick()
        assertEquals("com.renlavel.on.search.LotteSearchMainActivity", shadowOf(home).nextStartedActivity.component?.className)
        home.findViewById<View>(R.id.cartIcon).performClick()
        val cart = shadowOf(home).nextStartedActivity
        assertEquals(CartActivity::class.java.name, cart.component?.className)
        assertEquals(WebUrls.cartUrl, cart.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    @Test
    fun theHeaderShowsTheSignedInMembersCartCountAndNoneForAGuest() {
        val guestHome = openHome()
        assertEquals(View.GONE, guestHome.findViewById<View>(R.id.cartCountBadge).visibility)

        val (member, tokens) = server.store.login("hana", "hana1234")!!
        val session = (app as LotteOnApplication).userSession
        session.setAtLoginToken(tokens.autoLoginToken)
        session.setAutoLoginEnabled(true)
        session.setFoMemberNo(member.mbNo)
        session.requestAutoLogin()
        await("the sign-in") { session.getMemberBasicInfo() }
        val home = openHome()
        val badge = awaitTicking("the cart count") { home.findViewById<TextView>(R.id.cartCountBadge).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("1", badge.text.toString())
    }

    @Test
    fun bottomBarCategoryOpensTheCategoryScreen() {
        val home = openHome()
        clickCompose(home, app.getString(R.string.actionbar_category))
        assertEquals(LotteOnCategoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun backReturnsToTheHomeTabThenAsksBeforeLeaving() {
        val home = openHome()
        tabs(home).getTabAt(1)!!.select()
        idle()
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(0, tabs(home).selectedTabPosition)
        assertFalse(home.isFinishing)

        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(app.getString(R.string.toast_finish_app_confirm), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun backWithADownloadedExitAdShowsTheAdWhoseFinishLeaves() {
        // The preload downloaded an exit ad on an earlier start.
        PreloadConstants.DOWNLOADFILE.exitAdImageFile(app).apply { parentFile?.mkdirs() }.writeBytes(ByteArray(16) { 1 })
        val home = openHome()
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        val ad = home.supportFragmentManager.fragments.filterIsInstance<FullScreenAdDialog>().single()
        assertFalse(home.isFinishing)
        ad.requireView().findViewById<View>(R.id.btnCloseApp).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun aLandingShopNumberSelectsItsTabAndTheRenewalGuideShowsOnce() {
        ConfigPrefStore(app).wasShownCoachMarkRenewal = false
        val home = openHome { dshopNo = "5002" }
        assertEquals(1, tabs(home).selectedTabPosition)
        await("the Fashion tab's list") { visibleTabTexts(home).takeIf { "Fashion this season" in it } }
        assertEquals(CoachMarkRenewalActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        val again = openHome()
        assertEquals(0, tabs(again).selectedTabPosition)
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    // ---- the program's joins ----

    /** Opens HOME for mall 1 from another screen, as the splash and the bottom bar do, and waits for the tabs. */
    private fun openHome(extra: Mover.Params.() -> Unit = {}): OnMainActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(from, LinkType.HOME).apply { mallNo = "1" }.apply(extra))
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(OnMainActivity::class.java.name, intent.component?.className)
        val home = Robolectric.buildActivity(OnMainActivity::class.java, intent).setup().get()
        await("the home tabs") { tabs(home).takeIf { it.tabCount == 2 && it.getTabAt(0)?.text == "Home" } }
        idle()
        return home
    }

    private fun tabs(home: OnMainActivity): TabLayout = home.findViewById(R.id.tabLayout)

    /** The texts of the tab page the member sees (the pager resumes only the current page). */
    private fun visibleTabTexts(home: OnMainActivity): List<String> {
        val page = home.supportFragmentManager.fragments.firstOrNull { it.isResumed && it.view != null } ?: return emptyList()
        return texts(page.requireView())
    }
}
