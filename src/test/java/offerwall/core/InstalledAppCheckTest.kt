/*
 * Saves two install-offer click keys, installs only one of those packages in the shadow package
 * manager, and opens an offerwall detail screen to trigger the install check. A local-broadcast
 * receiver counts postback_complete broadcasts. The test waits for one, then expects the installed
 * app's click key to be removed and the other one kept.
 */
package offerwall.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import com.renlavel.on.HomeShellTestKit.awaitTicking
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The install check an offerwall screen runs when it shows: apps installed while the app was away are posted back. */
@RunWith(RobolectricTestRunner::class)
class InstalledAppCheckTest {

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = ShopServer.start()
        // The server's address reaches the SDK through this system property; stopServer clears it
        // before shutting the server down.
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun joinedAppInstalledWhileAwayIsPostedBackWhenAnOfferwallScreenShows() {
        val postedBack = AtomicInteger()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Each postback_complete broadcast raises the count; the test only needs it to
                // pass zero.
                postedBack.incrementAndGet()
            }
        }, IntentFilter("postback_complete"))
        // Two joined install offers; only Acme Game got installed, while the app was not running.
        InstallPackages.savePackageInfo(app, "com.example.acmegame", "click-501")
        InstallPackages.savePackageInfo(app, "com.example.notes", "click-9")
        // Only acmegame is installed, so notes stays a pending offer with its click key.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.acmegame" })

        OfferWallSdk.openDetailPage("vellezo://offerwall/detail?ad_id=502", "ad_list")
        // Built from the intent openDetailPage started, so the screen opens as the SDK launches it
        // and runs its check on showing.
        Robolectric.buildActivity(OfwDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        awaitTicking("the postback") { postedBack.get().takeIf { it > 0 } }
        // The posted-back app's click key is removed, while the uninstalled app's key stays
        // untouched.
        assertNull(InstallPackages.getClickKey(app, "com.example.acmegame"))
        assertEquals("click-9", InstallPackages.getClickKey(app, "com.example.notes"))
    }
}
