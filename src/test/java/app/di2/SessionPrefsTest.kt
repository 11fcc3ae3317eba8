package app.di2

import com.renlavel.on.application.LotteOnApplication
import network.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/**
 * The login session (LoginManager) and the app's settings (ConfigPrefStore) keep what they are
 * given in SharedPreferences, so a new instance (the next start of the app) finds it again.
 * AppLaunchState's own keeping is in AppLaunchStateTest.
 */
@RunWith(RobolectricTestRunner::class)
class SessionPrefsTest {

    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication

    /** A LoginManager as the app builds it at its next start, on the app's network modules. */
    private fun nextLoginManager(): LoginManager {
        val current = app.userSession
        return MainDependenciesFactory().createMainDependencies(
            app,
            ReflectionHelpers.getField<NetworkModule>(current, "networkModuleForBff"),
            ReflectionHelpers.getField<NetworkModule>(current, "networkModule"),
            AppLaunchState(app),
            ConfigPrefStore(app),
        )
    }

    @Test
    fun sessionAndSettingsOutliveTheInstance() {
        app.userSession.apply {
            setAtLoginToken("at-1")
            setAutoLoginEnabled(true)
            setOnSid("sid-1")
            setFoMemberNo("10000001")
            setSsoToken("sso-1")
        }
        ConfigPrefStore(app).apply {
            accessToken = "ac-1"
            bioAuthLpay = true
            velriToEventPopupLatestNo = 9001L
            mainFloatingPopupVisible = false
        }

        val next = nextLoginManager()
        // Being logged in is not stored; the next start restores it from the stored token.
        assertFalse(next.isLoggedIn())
        next.restoreAutoLogin()
        assertTrue(next.isLoggedIn())
        assertEquals("sid-1", next.getOnSid())
        assertEquals("at-1", next.getAutoLoginToken())
        assertEquals("10000001", next.getFoMemberNo())
        assertEquals("sso-1", next.getSsoToken())

        val settings = ConfigPrefStore(app)
        assertEquals("ac-1", settings.accessToken)
        assertTrue(settings.bioAuthLpay)
        assertEquals(9001L, settings.velriToEventPopupLatestNo)
        assertFalse(settings.mainFloatingPopupVisible)
    }

    @Test
    fun restoreNeedsTheFlagOrATokenAndLogoutForgetsBoth() {
        val session = app.userSession
        session.setAutoLoginEnabled(true)
        nextLoginManager().apply { restoreAutoLogin(); assertTrue(isLoggedIn()) }
        session.setAutoLoginEnabled(false)
        nextLoginManager().apply { restoreAutoLogin(); assertFalse(isLoggedIn()) }
        session.setAtLoginToken("at-1")
        nextLoginManager().apply { restoreAutoLogin(); assertTrue(isLoggedIn()) }

        ConfigPrefStore(app).apply { accessToken = "ac-1"; bioAuthLogin = true; recentOnSearchList = "[\"coat\"]" }
        session.logout(fullLogout = false)
        nextLoginManager().apply {
            restoreAutoLogin()
            assertFalse(isLoggedIn())
            assertEquals("", getAutoLoginToken())
            assertEquals("-1", getOnSid())
        }
        // Resetting the settings drops the token and biometric choices, not the search history.
        ConfigPrefStore(app).resetDefaults()
        ConfigPrefStore(app).apply {
            assertEquals("", accessToken)
            assertFalse(bioAuthLogin)
            assertEquals("[\"coat\"]", recentOnSearchList)
        }
    }
}
