package app.analytics

import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import co.ab180.airbridge.Airbridge
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.error.OneStoreSessionLogException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer

/** What the app start and a member's login leave with the analytics libraries. */
@RunWith(RobolectricTestRunner::class)
class LoginAnalyticsTest {

    private lateinit var server: ShopServer
    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication
    private val firebase get() = FirebaseAnalytics.getInstance(app)
    private val crashlytics get() = FirebaseCrashlytics.getInstance()

    @Before
    fun startServer() {
        server = ShopServer.start()
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun startAndLoginAreKeptByCrashlytics() {
        assertEquals("release", crashlytics.customKeys[NavigationType.BUILD_TYPE.value])
        assertTrue(crashlytics.recordedExceptions.any { it is OneStoreSessionLogException })

        val member = ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        assertEquals(member.mbNo, ShopLogin.await("the crash reports' user") { crashlytics.userId?.takeIf { it == member.mbNo } })
    }

    @Test
    fun aLoginIsSentToFirebaseAndAmplitude() {
        val before = firebase.loggedEvents.size
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")

        val login = ShopLogin.await("the login event") { firebase.loggedEvents.drop(before).firstOrNull { it.name == "login" } }
        assertEquals("016", login.params.getString("method"))
        val amplitude = LotteOnApplication.analytics!!
        ShopLogin.await("the amplitude event") { amplitude.trackedEvents.firstOrNull { it.first == "log_in_completed" } }
        assertEquals(mapOf("is_login" to true), amplitude.trackedEvents.first { it.first == "log_in_completed" }.second)
    }

    /** A login that finishes one started to restore a link goes to Airbridge as a sign-in instead. */
    @Test
    fun aLoginRestoringALinkIsSentToAirbridge() {
        app.mainProperty.setLoginPending(true)
        val before = Airbridge.getTrackedEvents().size
        val firebaseBefore = firebase.loggedEvents.size
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")

        val signIn = ShopLogin.await("the sign-in event") { Airbridge.getTrackedEvents().drop(before).firstOrNull() }
        assertEquals("airbridge.user.signin", signIn.category)
        assertEquals("LPNT_MB", signIn.label)
        assertFalse(app.mainProperty.isLoginPending())
        assertTrue(firebase.loggedEvents.drop(firebaseBefore).none { it.name == "login" })
    }
}
