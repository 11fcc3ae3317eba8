/*
 * Runs the splash and home through their branches against a ShopServer started per test from an
 * edited copy of the data file. startServer must run before the splash starts. It can change the
 * appVersion object and mark the first notice active. holdPreload can then block the preload
 * request so it lands after the home is built. homeStartsUpdate goes from the splash to the home
 * and returns the update screen if the home's first start is one. tapAgree answers the splash's
 * first-run dialogs. Consent and skipped-version state go through ConfigPrefStore, and tearDown
 * clears the server URL property and shuts the server down.
 */
package com.renlavel.on.splash

import android.Manifest
import android.os.Looper
import app.di2.ShopLogin
import java.time.Duration
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.DialogFragment
import app.di2.ConfigPrefStore
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.ui.dialog.UpdateDialogActivity
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.stub.ShopServer

/**
 * The start's branches: the first run asks about push before the home, and the preload's version
 * info makes the home offer (or force) an update.
 */
@RunWith(RobolectricTestRunner::class)
class SplashBranchTest {

    /**
     * Null until startServer runs; tearDown shuts down whatever server was started.
     */
    private var server: ShopServer? = null
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Wraps the application anew on every read, so setup values and assertions all go through the
     * same store.
     */
    private val config get() = ConfigPrefStore(app)

    @After
    fun tearDown() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server?.shutdown()
    }

    @Test
    fun firstRunAsksAboutNotificationsAndPushThenOpensHome() {
        startServer()
        val splash = startSplash()
        // lastRequestedPermission stays null until the splash asks, so await polls for it.
        val request = await("the notification permission request") { shadowOf(splash).lastRequestedPermission }
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        // No system dialog answers the request here, so the grant is fed back directly with the
        // request's own code and permission array.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        tapAgree(splash, "the permission notice", R.string.permission_noti_title)
        assertTrue(config.agreePermission)
        tapAgree(splash, "the push consent", R.string.permission_push_title)
        // Agreeing to push stores "Y", the value the other tests preset as "N" so the question is
        // skipped.
        assertEquals("Y", config.deviceMktFlag)
        // The consent dialog closes a moment later, and then the home opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // (The permission request went out as a started activity of its own.)
        val home = await("the home") { shadowOf(splash).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(OnMainActivity::class.java.name, home.component?.className)
    }

    @Test
    fun aNewerVersionIsOfferedOnceAndLaterSkipsIt() {
        // The lambda edits the data file's appVersion object before the server starts, so the
        // preload offers 14.0.0.
        startServer { it.addProperty("appVerNm", "14.0.0") }
        config.deviceMktFlag = "N"
        // Non-null: the home's first started activity was UpdateDialogActivity.
        val update = homeStartsUpdate()!!
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("A new version is available.", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        // The negative button is the later choice. It finishes the update screen and records
        // 14.0.0 as the skipped version, so the second start below returns null.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(update.isFinishing)
        assertEquals("14.0.0", config.appVersion)

        // The next start does not offer the skipped version again.
        assertNull(homeStartsUpdate())
    }

    @Test
    fun aForcedUpdateOffersNoLater() {
        // A forced version equal to the offered one hides the later button and labels the positive
        // one with app_setting_update.
        startServer { it.addProperty("appVerNm", "14.0.0"); it.addProperty("lastAppForceVerNm", "14.0.0") }
        config.deviceMktFlag = "N"
        homeStartsUpdate()!!
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        assertEquals(app.getString(R.string.app_setting_update), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
    }

    @Test
    fun aNoticeInForceOpensItsPageInsteadOfTheHome() {
        startServer(notice = true)
        config.deviceMktFlag = "N"
        val splash = startSplash()
        val next: Intent = await("the splash to open the home screen") { shadowOf(splash).nextStartedActivity }
        val home = Robolectric.buildActivity(OnMainActivity::class.java, next).setup().get()
        val page = shadowOf(home).nextStartedActivity
        // The notice page is the server's base URL plus the notice path, passed in the web URL
        // extra; the home finishes after starting it.
        assertEquals("${server!!.baseUrl}/m/app/notice/1", page.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        assertTrue(home.isFinishing)
    }

    @Test
    fun aNoticeInTheLatePreloadOpensItsPageFromTheHome() {
        startServer(notice = true)
        config.deviceMktFlag = "N"
        // The hold must be set before the splash starts, so the first preload request is already
        // blocked. The home is built, then the latch releases the preload, and the notice arrives
        // after the home's setup.
        val preload = holdPreload()
        val splash = startSplash()
        val next: Intent = await("the splash to open the home screen") { shadowOf(splash).nextStartedActivity }
        val home = Robolectric.buildActivity(OnMainActivity::class.java, next).setup().get()
        preload.countDown()
        val notice = "${server!!.baseUrl}/m/app/notice/1"
        // Each poll consumes a started activity, so intents without the notice URL are passed over
        // until it appears.
        await("the notice page") { shadowOf(home).nextStartedActivity?.takeIf { it.getStringExtra("com.renlavel.on.EXTRA_WEB_URL") == notice } }
        assertTrue(home.isFinishing)
    }

    @Test
    fun aNoticeWithoutAPageOpensTheAppsOwnNoticePage() {
        startServer(notice = true)
        // Without a url, the home falls back to the app's fixed notice address asserted below.
        server!!.store.data.getAsJsonArray("notices")[0].asJsonObject.remove("url")
        config.deviceMktFlag = "N"
        val next: Intent = await("the splash to open the home screen") { shadowOf(startSplash()).nextStartedActivity }
        val home = Robolectric.buildActivity(OnMainActivity::class.java, next).setup().get()
        // Among the screens the home starts: the app's own notice page.
        val pages = generateSequence { shadowOf(home).nextStartedActivity }.map { it.getStringExtra("com.renlavel.on.EXTRA_WEB_URL") }.toList()
        assertTrue(pages.toString(), "https://www.shop.example" in pages)
    }

    /** Holds the server's preload answer until the latch is counted down, as a slow network would. */
    private fun holdPreload(): CountDownLatch {
        // Reaches ShopServer's private field named server by reflection to swap the
        // MockWebServer's dispatcher.
        val mock = server!!.javaClass.getDeclaredField("server").apply { isAccessible = true }.get(server) as MockWebServer
        val routes = mock.dispatcher
        val hold = CountDownLatch(1)
        mock.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Only preload paths wait, for up to 30 seconds; the wait's result is ignored, so
                // a timed-out hold still answers. Every request is then answered by the original
                // routes.
                if (request.path.orEmpty().startsWith("/display/json/preload/")) hold.await(30, TimeUnit.SECONDS)
                return routes.dispatch(request)
            }
        }
        return hold
    }

    /** The server stand-in with the data file's appVersion changed by [version] (and its notice in force). */
    private fun startServer(notice: Boolean = false, version: (JsonObject) -> Unit = {}) {
        // The data file is read fresh on each call and the edits go to a temp copy, so the file
        // itself is left unchanged. deleteOnExit removes the copy when the JVM exits.
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        version(data.getAsJsonObject("appVersion"))
        if (notice) data.getAsJsonArray("notices")[0].asJsonObject.addProperty("active", true)
        val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        server = ShopLogin.startServer(dataFile = file)
    }

    /** Runs the splash to the home and starts the home as it asks; the update screen it starts, if any. */
    private fun homeStartsUpdate(): UpdateDialogActivity? {
        val splash = startSplash()
        val next: Intent = await("the splash to open the home screen") { shadowOf(splash).nextStartedActivity }
        val home = Robolectric.buildActivity(OnMainActivity::class.java, next).setup().get()
        // Only the home's first started activity is examined; anything other than the update
        // screen yields null.
        val started = shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == UpdateDialogActivity::class.java.name }
            ?: return null
        return Robolectric.buildActivity(UpdateDialogActivity::class.java, started).setup().get()
    }

    private fun tapAgree(splash: LotteSplashActivity, what: String, title: Int) {
        // Takes the newest DialogFragment whose dialog is showing, so an earlier, dismissed
        // question is skipped.
        val dialog = await(what) {
            splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }
        }
        // The question shows its title and the words of its buttons; only the push choice, which reads it, its check box.
        val shown = texts(dialog.dialog!!.window!!.decorView)
        val words = listOf(title, R.string.permission_btn_agree, R.string.permission_btn_disagree)
        assertTrue(shown.toString(), words.all { app.getString(it) in shown })
        // The check box text must appear exactly when the title is the push question, and be
        // absent from the permission notice.
        assertEquals(title == R.string.permission_push_title, app.getString(R.string.permission_push_disagree_check) in shown)
        // Agree is clicked on the dialog's own view, then the main looper runs the stored choice
        // and the dismissal.
        dialog.dialog!!.findViewById<View>(R.id.btnAgree).performClick()
        idle()
    }

    /** As in AppStartTest: created, started and resumed without attaching its window. */
    private fun startSplash(): LotteSplashActivity =
        Robolectric.buildActivity(LotteSplashActivity::class.java).create().start().postCreate(null).resume().get()
}
