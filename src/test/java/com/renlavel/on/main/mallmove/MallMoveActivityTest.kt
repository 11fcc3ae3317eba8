package com.renlavel.on.main.mallmove

import app.di2.ConfigPrefStore
import app.dialog.MallPopupHelper
import com.google.android.material.tabs.TabLayout
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.clickCompose
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.HomeShellTestKit.homeIntent
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.main.activity.OnMainActivity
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
import org.junit.Rule
import app.di2.ShopServerRule

/** The mall switch as the my-page header opens it: the mall list of the server, a tap moves to that mall. */
@RunWith(RobolectricTestRunner::class)
class MallMoveActivityTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ConfigPrefStore(app).apply { deviceMktFlag = "N"; wasShownCoachMarkRenewal = true }
    }

    @Test
    fun listsTheOtherMallsAndTheLogoReturnsToTheMainMallsHome() {
        val move = openMallMove()
        // The first main mall is the logo on top; the others are listed.
        assertTrue(composeTexts(move).toString(), "Acme Department" in composeTexts(move))

        clickCompose(move, app.getString(R.string.tts_header_logo_lotteon_button))
        val home = shadowOf(move).nextStartedActivity
        assertEquals(OnMainActivity::class.java.name, home.component?.className)
        assertEquals("1", home.getStringExtra("com.renlavel.on.EXTRA_MAIN_HEADER_MALL_NO"))
        // The logo leaves the switch open behind the home.
        assertFalse(move.isFinishing)
    }

    @Test
    fun aListedMallClosesTheSwitchOnItsWay() {
        val move = openMallMove()
        clickCompose(move, "Acme Department")
        // The department mall lives in its own app: the member is told to get it.
        assertEquals(listOf(app.getString(R.string.need_update_on)), texts(ShadowToast.getLatestToast().view!!))
        assertTrue(move.isFinishing)
    }

    private fun openMallMove(): MallMoveActivity {
        val home = Robolectric.buildActivity(OnMainActivity::class.java, homeIntent()).setup().get()
        await("the home tabs") { home.findViewById<TabLayout>(R.id.tabLayout).takeIf { it.tabCount > 0 } }
        // As the my-page header does: the mall list of the view model opens the mall switch.
        home.onMainViewModel.popupState.observe(home) { list -> MallPopupHelper.startMallMove(home, list, "1", "header_sub") }
        home.onMainViewModel.loadMallPopup()
        val intent = await("the mall switch") { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == MallMoveActivity::class.java.name } }
        return Robolectric.buildActivity(MallMoveActivity::class.java, intent).setup().get().also { idle() }
    }
}
