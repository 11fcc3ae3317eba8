/*
 * Signs the member hana in with a kept token on the stub server and launches the home activity
 * from homeIntent. It then waits for the server's store to record a user event and checks the
 * first event's type, its user id and a non-empty device idfv.
 */
package moloco

import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.di2.ShopLogin.await
import com.renlavel.on.HomeShellTestKit.homeIntent
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.OnMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import app.di2.ShopServerRule

/** The ad platform's user events: opening the home as a signed-in member posts a HOME event. */
@RunWith(RobolectricTestRunner::class)
class MolocoHomeEventTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @Test
    fun homeOfASignedInMemberPostsTheHomeEvent() {
        ShopLogin.signInWithKeptToken(server, app.userSession, "hana", "hana1234")

        val home = homeIntent()
        // Confirms homeIntent targets OnMainActivity, so building that activity directly matches
        // what the intent would start.
        assertEquals(OnMainActivity::class.java.name, home.component?.className)
        Robolectric.buildActivity(OnMainActivity::class.java, home).setup()

        // await polls until the store holds at least one event; only the first is checked.
        val event = await("the home event") { server.store.userEvents().firstOrNull() }
        assertEquals("HOME" to "10000001", event["eventType"].asString to event["userId"].asString)
        assertTrue(event.getAsJsonObject("device")["idfv"].asString.isNotEmpty())
    }
}
