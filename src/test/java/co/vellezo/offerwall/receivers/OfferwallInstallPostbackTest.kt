package co.vellezo.offerwall.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.di2.ShopLogin.await
import co.vellezo.offerwall.data.source.local.InstallPackages
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import offerwall.core.OfferWallSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.junit.Rule
import app.di2.ShopServerRule

/** The install postback: once the app of a joined install offer is installed, its click key goes to the offerwall server. */
@RunWith(RobolectricTestRunner::class)
class OfferwallInstallPostbackTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // The SDK keeps the context of the process's first application; each test has a new one, so
        // its install receiver is registered again as the SDK's setup does.
        ReflectionHelpers.setStaticField(OfferWallSdk::class.java, "applicationContext", WeakReference<Context>(app))
        OfferWallSdk.registerInstallReceiver(app)
    }

    @Test
    fun installOfAJoinedOffersAppSendsThePostbackOnce() {
        val completed = AtomicInteger()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                completed.incrementAndGet()
            }
        }, IntentFilter("postback_complete"))
        // The member joined the install offer of Acme Game; the click key waits for the install.
        InstallPackages.savePackageInfo(app, "com.example.acmegame", "click-501")

        // An app no offer waits for is let be; the receiver handles installs one after another.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.acmegame")))

        await("the postback to complete") { completed.get().takeIf { it > 0 } }
        assertEquals(1, completed.get())
        // Sent once: the click key is dropped.
        assertNull(InstallPackages.getClickKey(app, "com.example.acmegame"))
    }
}
