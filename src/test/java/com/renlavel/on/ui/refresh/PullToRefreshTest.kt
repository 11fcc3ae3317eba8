package com.renlavel.on.ui.refresh

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di2.ConfigPrefStore
import com.google.gson.JsonPrimitive
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.mover.Mover
import java.time.Duration
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** Pulling the home list down past the refresh image reloads the tab from the server. */
@RunWith(RobolectricTestRunner::class)
class PullToRefreshTest {

    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start()
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply { deviceMktFlag = "N"; wasShownCoachMarkRenewal = true }
    }

    @After
    fun tearDown() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun aFullPullReloadsTheListAndAShortOneDoesNot() {
        val home = openHome()
        val layout = await("the home list") { refreshLayout(home.window.decorView) }
        await("the home title") { texts(layout).takeIf { "Picked for you" in it } }
        // The shop changes the title after the list was shown.
        server.store.module("home-title")!!.add("title", JsonPrimitive("Fresh picks"))

        drag(layout, 40f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(layout.isRefreshing)
        assertFalse("Fresh picks" in texts(layout))

        drag(layout, 900f)
        await("the reloaded title") { texts(layout).takeIf { "Fresh picks" in it } }
        assertEquals(0f, layout.targetView!!.translationY)
    }

    /** A finger put on the list and drawn [distance] px down, then lifted. */
    private fun drag(layout: View, distance: Float) {
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 100f, y, 0))
        send(MotionEvent.ACTION_DOWN, 100f)
        var y = 100f
        while (y < 100f + distance) {
            y += 20f
            send(MotionEvent.ACTION_MOVE, y)
        }
        send(MotionEvent.ACTION_UP, y)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openHome(): OnMainActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(from, LinkType.HOME).apply { mallNo = "1" })
        return Robolectric.buildActivity(OnMainActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    private fun refreshLayout(v: View): BaseSwipeRefreshLayout? {
        if (v is BaseSwipeRefreshLayout && v.isShown) return v
        return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { refreshLayout(g.getChildAt(it)) } }
    }

    private fun texts(v: View): List<String> {
        if (v.visibility != View.VISIBLE) return emptyList()
        val own = (v as? TextView)?.text?.toString()?.replace("\u200B", "")?.takeIf { it.isNotBlank() }
        return listOfNotNull(own) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
    }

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
}
