/*
 * Drives the settings screen under Robolectric as a member would. The screen is opened through the
 * SETTING route from a plain host activity, and its Compose rows are clicked by their text.
 * Results are read back from the preference store, the push state, toasts, dialogs and the
 * activities the screen starts. Each test first sets the stored push flag to "N", so the push
 * switch starts in its off state. One test signs in against the rule's test server before it opens
 * the screen.
 */
package com.renlavel.on.velrito.appsetting

import android.content.DialogInterface
import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.push.PushManager
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.clickCompose
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.webview.LoginWebViewActivity
import com.renlavel.on.mover.Mover
import link.LinkType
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
import org.junit.Rule
import app.di2.ShopServerRule

/** The settings screen as the SETTING route opens it, for a member who is not logged in. */
@RunWith(RobolectricTestRunner::class)
class AppSettingActivityTest {

    /**
     * The rule supplies the test server. server, app and config are getters, so each read gets the
     * rule's current server, the application and a new preference store, not a value captured when
     * the test object was built.
     */
    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()
    private val config get() = ConfigPrefStore(app)

    /**
     * Runs before every test. The push test's first click looks for the OFF label, which the push
     * row shows only while this flag is "N".
     */
    @Before
    fun setUp() {
        // Push was declined on the first run.
        config.deviceMktFlag = "N"
    }

    @Test
    fun pushSwitchOnStoresTheConsentAndOffAsksFirst() {
        val settings = openSettings()
        // Index 0 is the first node carrying the OFF label, which is the push row; the video row's
        // switch is reached with index 1.
        clickCompose(settings, OFF, 0)
        assertEquals("Y", config.deviceMktFlag)
        assertTrue(PushManager().isPushAgreed(app))
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains(app.getString(R.string.app_setting_push_yes)))
        // The first label that is either ON or OFF belongs to the push row, so after the click it
        // must read ON.
        assertEquals(ON, composeTexts(settings).first { it == ON || it == OFF })

        // Switching push off does not store at once: a confirmation dialog opens and the flag
        // stays "Y" until its negative button is pressed, which then stores "N" and withdraws push
        // consent.
        clickCompose(settings, ON, 0)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Y", config.deviceMktFlag)
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // idle runs the work the button posted before the flag is read.
        idle()
        assertEquals("N", config.deviceMktFlag)
        assertFalse(PushManager().isPushAgreed(app))
    }

    @Test
    fun videoAutoPlaySwitchIsStored() {
        // The stored value is read before opening, so the test clicks whichever label the switch
        // shows now and expects the opposite value afterwards, whatever the default is.
        val before = config.autoPlay
        val settings = openSettings()
        clickCompose(settings, if (before) ON else OFF, 1)
        assertEquals(!before, config.autoPlay)
    }

    @Test
    fun theLoginRowOpensTheLoginPageAndTheVersionShows() {
        val settings = openSettings()
        // The message argument prints every Compose text if the version label is missing.
        assertTrue(composeTexts(settings).toString(), "현재 버전 13.2.4" in composeTexts(settings))
        clickCompose(settings, app.getString(R.string.app_setting_please_login))
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun aSignedInMemberLogsOutFromTheAccountRowAndGoesHome() {
        val session = (app as LotteOnApplication).userSession
        // Registers an auto-login token for the test account with the server, then signs in with
        // it; await polls until the member's basic info is present, so the screen opens for a
        // signed-in member.
        ShopLogin.keepAutoLoginToken(server, session, "hana", "hana1234")
        session.requestAutoLogin()
        await("the sign-in") { session.getMemberBasicInfo() }

        val settings = openSettings()
        clickCompose(settings, app.getString(R.string.app_setting_logout))
        // Polls with the clock ticking and skips any started intent that has no component, so only
        // the first explicit intent is kept.
        val home = awaitTicking("the home") { shadowOf(settings).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(OnMainActivity::class.java.name, home.component?.className)
        assertFalse(session.isLoggedIn())
    }

    private fun openSettings(): AppSettingActivity {
        // The screen is not built directly. The route runs from a plain host, so the intent
        // carries whatever the SETTING route puts in it, and that intent starts the activity.
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Mover.openLanding(Mover.Params(from, LinkType.SETTING))
        val intent = shadowOf(from).nextStartedActivity
        // idle lets the screen's posted work and first composition finish before the tests look
        // for labels.
        return Robolectric.buildActivity(AppSettingActivity::class.java, intent).setup().get().also { idle() }
    }

    private companion object {
        /**
         * The labels the switch rows show for the on and off states, matched by exact text.
         */
        const val ON = "사용중"
        const val OFF = "사용 안함"
    }
}
