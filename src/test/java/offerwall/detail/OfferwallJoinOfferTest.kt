package offerwall.detail

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.awaitTicking
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import offerwall.core.OfferWallSdk
import offerwall.core.OfferwallCallback
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import server.stub.ShopServer

/** Joining an offer from its detail screen (the screen a tap on an offer of the list opens). */
@RunWith(RobolectricTestRunner::class)
class OfferwallJoinOfferTest {

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = ShopServer.start()
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        // The SDK keeps the context of the process's first application; each test has a new one, so
        // its install receiver is registered again as the SDK's setup does.
        ReflectionHelpers.setStaticField(OfferWallSdk::class.java, "applicationContext", WeakReference<Context>(app))
        OfferWallSdk.registerInstallReceiver(app)
        // A signed-in member (the member gate hands the offerwall id on).
        OfferWallSdk.setUserId("ow-10000001")
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun joiningAnInstallOfferOpensItsStoreAndItsInstallIsPostedBack() {
        val postedBack = AtomicInteger()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                postedBack.incrementAndGet()
            }
        }, IntentFilter("postback_complete"))
        installPlayStore()
        val detail = openOffer501()

        detail.findViewById<Button>(R.id.btn_call_to_action).performClick()
        val store = awaitTicking("the store page") { shadowOf(detail).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.example.acmegame", store.action to store.dataString)
        // The click key waits for the app's install.
        assertEquals("click-501", InstallPackages.getClickKey(app, "com.example.acmegame"))

        // The member installs the app from the store: the install receiver sends the click key back once.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.acmegame" })
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.acmegame")))
        awaitTicking("the postback") { postedBack.get().takeIf { it > 0 } }
        assertNull(InstallPackages.getClickKey(app, "com.example.acmegame"))
    }

    @Test
    fun offerCannotBeJoinedWithoutThePlayStoreOrWithItsAppInstalled() {
        var detail = openOffer501()
        detail.findViewById<Button>(R.id.btn_call_to_action).performClick()
        assertEquals("최신버전의 google play가 설치되어 있어야 참여가 가능합니다.", awaitTicking("the message") { shownMessage() })
        assertNull(shadowOf(detail).nextStartedActivity)
        ShadowDialog.getLatestDialog().dismiss()

        installPlayStore()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.acmegame" })
        detail = openOffer501()
        detail.findViewById<Button>(R.id.btn_call_to_action).performClick()
        assertEquals("앱이 이미 설치되어 있습니다.", awaitTicking("the message") { shownMessage() })
        assertNull(shadowOf(detail).nextStartedActivity)
        assertNull(InstallPackages.getClickKey(app, "com.example.acmegame"))
    }

    @Test
    fun aJoinRefusedWithoutAnErrorBodyIsReportedAsAnError() {
        // The offerwall server refuses the join with a 400 and no body.
        val refusing = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(400)
            }
        }
        System.setProperty(ShopServer.URL_PROPERTY, refusing.url("/").toString())
        var reported: VellezoError? = null
        OfferWallSdk.participateInOffer(501, object : OfferwallCallback() {
            override fun onLinkClicked(url: String) = false
            override fun onError(error: VellezoError) { reported = error }
            override fun onFailure(error: Throwable) {}
        })
        assertEquals(VellezoError(), awaitTicking("the error") { reported })
        refusing.shutdown()
    }

    /** The detail screen of offer 501, as a tap on it in the list opens it (its view address). */
    private fun openOffer501(): OfwDetailActivity {
        OfferWallSdk.openDetailPage("vellezo://offerwall/detail?ad_id=501", "ad_list")
        val detail = Robolectric.buildActivity(OfwDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitTicking("the offer's title") { detail.findViewById<TextView>(R.id.title).text.toString().takeIf { it == "Install Acme Game" } }
        return detail
    }

    /** Google Play, which opens market:// addresses. */
    private fun installPlayStore() {
        val store = ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("market")
        })
    }

    /** The message of the offerwall's dialog on screen. */
    private fun shownMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.messageLabel)?.text?.toString()
}
