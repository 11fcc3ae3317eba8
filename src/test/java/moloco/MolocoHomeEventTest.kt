package moloco

import android.app.Activity
import android.os.Looper
import app.di2.ConfigPrefStore
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.mover.Mover
import java.time.Duration
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The ad platform's user events: opening the home as a signed-in member posts a HOME event. */
@RunWith(RobolectricTestRunner::class)
class MolocoHomeEventTest {

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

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
    fun homeOfASignedInMemberPostsTheHomeEvent() {
        val (member, tokens) = server.store.login("hana", "hana1234")!!
        app.userSession.setAtLoginToken(tokens.autoLoginToken)
        app.userSession.setAutoLoginEnabled(true)
        app.userSession.setFoMemberNo(member.mbNo)
        app.userSession.requestAutoLogin()
        await("the sign-in") { app.userSession.getMemberBasicInfo() }

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(from, LinkType.HOME).apply { mallNo = "1" })
        val home = shadowOf(from).nextStartedActivity
        assertEquals(OnMainActivity::class.java.name, home.component?.className)
        Robolectric.buildActivity(OnMainActivity::class.java, home).setup()

        val event = await("the home event") { server.store.userEvents().firstOrNull() }
        assertEquals("HOME" to "10000001", event["eventType"].asString to event["userId"].asString)
        assertTrue(event.getAsJsonObject("device")["idfv"].asString.isNotEmpty())
    }

    /** Runs the main looper (and its clock) until [value] gives non-null. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }
}
