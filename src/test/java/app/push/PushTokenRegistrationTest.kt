/*
 * Starts the splash activity against the rule's stub server with the marketing flag set to N. It
 * then checks that the Firebase messaging token ends up both as the push service's token and as
 * Airbridge's push token. Emptying the push service's token first keeps an earlier stored token
 * from making the first check pass.
 */
package app.push

import app.di2.ConfigPrefStore
import co.ab180.airbridge.Airbridge
import com.google.firebase.messaging.FirebaseMessaging
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.splash.LotteSplashActivity
import com.tms.sdk.TMS
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import app.di2.ShopServerRule

/** The device's push token, registered at start with the push service (TMS) and the attribution SDK (Airbridge). */
@RunWith(RobolectricTestRunner::class)
class PushTokenRegistrationTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // The flag is stored before the splash starts, so start-up reads N.
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @Test
    fun startRegistersTheTokenWithThePushServiceAndAirbridge() {
        // The push service holds no token for this device yet.
        TMS.getInstance(app).setPushToken("")
        Robolectric.buildActivity(LotteSplashActivity::class.java).create().start().postCreate(null).resume()
        // The expected value is whatever token Firebase hands out in this run, read after the
        // splash has resumed.
        val token = FirebaseMessaging.getInstance().token.result

        // Registration finishes after start-up, so the test waits until the push service holds
        // exactly Firebase's token; any other value keeps it waiting.
        assertEquals(token, await("the push service's token") { TMS.getInstance(app).pushToken?.takeIf { it == token } })
        assertEquals(token, Airbridge.getPushToken())
    }
}
