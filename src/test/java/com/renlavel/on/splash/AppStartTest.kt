package com.renlavel.on.splash

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di2.ConfigPrefStore
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renlavel.on.main.activity.OnMainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import server.stub.ShopServer

/**
 * The app's start, as a phone runs it: the launcher activity against the backend stand-in, then
 * each activity it starts. Each screen reached leaves a screenshot and its visible texts under
 * target/start/ (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer.start()
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        // The push-permission question was answered on an earlier run.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).deviceMktFlag = "N"
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun launcherReachesHomeWithTheFirstTab() {
        val splash = startSplash()
        record(splash, "1-splash")
        val next = await("the splash to open the home screen") { shadowOf(splash).nextStartedActivity }
        assertEquals(OnMainActivity::class.java.name, next.component?.className)

        val home = Robolectric.buildActivity(OnMainActivity::class.java, next).setup().get()
        val firstTab = server.store.tabs.first { it["mallNo"].asString == "1" }["dshopNm"].asString
        await("the home screen to show its tabs") {
            home.findViewById<TabLayout>(com.renlavel.R.id.tabLayout)?.getTabAt(0)?.text?.takeIf { it == firstTab }
        }
        await("the home list to show the tab's modules") {
            fun lists(v: View): List<androidx.recyclerview.widget.RecyclerView> =
                (if (v is androidx.recyclerview.widget.RecyclerView) listOf(v) else emptyList()) +
                    ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
            lists(home.window.decorView).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }
        }
        record(home, "2-home")
    }

    @Test
    fun securityThreatShowsTheDialogAndFinishes() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val tags = Build.TAGS
        try {
            ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "release-keys,test-keys")
            // The block flag was fetched and made active on an earlier run (an earlier start's fetch does not hold it back).
            remoteConfig.setServerValues(mapOf("security_threat_detected" to "true"))
            remoteConfig.fetch(0)
            remoteConfig.activate()

            val splash = startSplash()
            val dialog = await("the security dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            (dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(splash.isFinishing)
            assertNull(shadowOf(splash).nextStartedActivity)
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "TAGS", tags)
            remoteConfig.setServerValues(emptyMap())
            remoteConfig.fetch(0)
            remoteConfig.activate()
        }
    }

    /**
     * Creates, starts and resumes the splash without attaching its window: the androidx splash screen
     * cancels every draw while it is kept on screen, and an attached window would redraw without end.
     */
    private fun startSplash(): LotteSplashActivity =
        Robolectric.buildActivity(LotteSplashActivity::class.java).create().start().postCreate(null).resume().get()

    /** Runs the main looper until [value] gives non-null; the splash works on background threads too. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    /** Saves the activity's window as target/start/<name>.png and its visible texts as <name>.txt. */
    private fun record(activity: Activity, name: String) {
        val dir = File("target/start").apply { mkdirs() }
        val root = activity.window.decorView
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        File(dir, "$name.txt").writeText(texts.joinToString("\n"))
    }
}
