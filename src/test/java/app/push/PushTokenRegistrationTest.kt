package app.push

import android.os.Looper
import app.di2.ConfigPrefStore
import co.ab180.airbridge.Airbridge
import com.google.firebase.messaging.FirebaseMessaging
import com.renlavel.on.splash.LotteSplashActivity
import com.tms.sdk.TMS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The device's push token, registered at start with the push service (TMS) and the attribution SDK (Airbridge). */
@RunWith(RobolectricTestRunner::class)
class PushTokenRegistrationTest {

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication()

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
    fun startRegistersTheTokenWithThePushServiceAndAirbridge() {
        // The push service holds no token for this device yet.
        TMS.getInstance(app).setPushToken("")
        Robolectric.buildActivity(LotteSplashActivity::class.java).create().start().postCreate(null).resume()
        val token = FirebaseMessaging.getInstance().token.result

        assertEquals(token, await("the push service's token") { TMS.getInstance(app).pushToken?.takeIf { it == token } })
        assertEquals(token, Airbridge.getPushToken())
    }

    private fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
