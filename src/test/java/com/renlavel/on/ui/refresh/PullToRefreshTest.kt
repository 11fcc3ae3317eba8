/*
 * Checks pull-to-refresh on the home list, and how AdvancedRefreshableConstraintLayout judges
 * whether its list is at the top or empty. The first two tests open home, find the shown
 * BaseSwipeRefreshLayout, and wait for the served title. They then change the title module in the
 * server store, so the new title can appear only after a reload. drag sends a synthetic touch
 * sequence in 20 px steps. The last two tests wrap a bare RecyclerView in the layout and sleep
 * past throttleIntervalMs before each check.
 */
package com.renlavel.on.ui.refresh

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import com.google.gson.JsonPrimitive
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.homeIntent
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.main.activity.OnMainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import app.di2.ShopServerRule

/** Pulling the home list down past the refresh image reloads the tab from the server. */
@RunWith(RobolectricTestRunner::class)
class PullToRefreshTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server

    @Before
    fun setUp() {
        // Set before any activity is built in each test.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply { deviceMktFlag = "N"; wasShownCoachMarkRenewal = true }
    }

    @Test
    fun aFullPullReloadsTheListAndAShortOneDoesNot() {
        val home = openHome()
        val layout = await("the home list") { refreshLayout(home.window.decorView) }
        await("the home title") { texts(layout).takeIf { "Picked for you" in it } }
        // The shop changes the title after the list was shown.
        server.store.module("home-title")!!.add("title", JsonPrimitive("Fresh picks"))

        // A 40 px pull sends two MOVE events, to y 120 and y 140. The one-second idle gives any
        // reload it started time to show before the assertions.
        drag(layout, 40f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(layout.isRefreshing)
        assertFalse("Fresh picks" in texts(layout))

        // A 900 px pull sends 45 MOVE events, ending at y 1000.
        drag(layout, 900f)
        await("the reloaded title") { texts(layout).takeIf { "Fresh picks" in it } }
        // Once the reload finishes, the list is expected to sit back at its resting offset.
        assertEquals(0f, layout.targetView!!.translationY)
    }

    @Test
    fun aPullThatTheListStartsReloadsTheList() {
        val home = openHome()
        val layout = await("the home list") { refreshLayout(home.window.decorView) }
        await("the home title") { texts(layout).takeIf { "Picked for you" in it } }
        server.store.module("home-title")!!.add("title", JsonPrimitive("Fresh picks"))

        // The list itself takes the drag and offers the overscroll to the layout by nested scrolling.
        drag(layout.targetView!!, 900f)
        awaitTicking("the reloaded title") { texts(layout).takeIf { "Fresh picks" in it } }
    }

    @Test
    fun aListScrolledDownInsideTheLayoutNoLongerCountsAsAtItsTop() {
        // 30 rows of at least 200 px each give at least 6,000 px of content, more than fits on
        // screen, so scrollBy can move the list.
        val (layout, list) = listLayout { 30 }
        assertFalse(layout.canScrollUp())

        // The user scrolls the list down (the layout's own bounds stay the same) and then pulls.
        list.scrollBy(0, 1000)
        // This sleeps the real thread, not Robolectric's paused looper clock, for 50 ms beyond the
        // layout's interval before asking again.
        Thread.sleep(layout.throttleIntervalMs + 50)
        assertTrue(layout.canScrollUp())
    }

    @Test
    fun rowsArrivingAfterTheFirstLayoutMakeTheListNoLongerEmpty() {
        // The adapter lambda reads this variable on every getItemCount call, so changing it
        // changes the count the list sees.
        var rows = 0
        val (layout, list) = listLayout { rows }
        assertTrue(layout.isEmpty())

        // The rows arrive later; the layout's own bounds stay the same.
        rows = 30
        // The adapter does not watch the variable, so the list learns of the new rows only through
        // this notify call and the idle after it.
        list.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(layout.throttleIntervalMs + 50)
        assertFalse(layout.isEmpty())
    }

    /** A list of [rows] rows filling an AdvancedRefreshableConstraintLayout on a screen, laid out. */
    private fun listLayout(rows: () -> Int): Pair<AdvancedRefreshableConstraintLayout, RecyclerView> {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(screen).apply {
            layoutManager = LinearLayoutManager(screen)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = rows()
                // Every row is a bare View with a minimum height of 200 px, enough to give the
                // list content height.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(screen).apply { minimumHeight = 200 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            }
        }
        val layout = AdvancedRefreshableConstraintLayout(screen)
        // MATCH_PARENT keeps the layout's own bounds fixed while the list inside it scrolls or
        // gains rows.
        layout.addView(list, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        screen.setContentView(layout)
        // One second of looper time lets the first layout pass finish before the pair is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return layout to list
    }

    /** A finger put on the list and drawn [distance] px down, then lifted. */
    private fun drag(layout: View, distance: Float) {
        val start = SystemClock.uptimeMillis()
        // Every event shares the down time start and x = 100, and only y changes from one event to
        // the next.
        fun send(action: Int, y: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 100f, y, 0))
        send(MotionEvent.ACTION_DOWN, 100f)
        var y = 100f
        // The loop stops at the first y at or past 100 + distance. Each step is 20 px, so an odd
        // distance overshoots to the next step.
        while (y < 100f + distance) {
            y += 20f
            send(MotionEvent.ACTION_MOVE, y)
        }
        send(MotionEvent.ACTION_UP, y)
        // Idling the main looper runs any work the gesture posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openHome(): OnMainActivity {
        return Robolectric.buildActivity(OnMainActivity::class.java, homeIntent()).setup().get()
    }

    /**
     * Depth-first search that returns the first shown BaseSwipeRefreshLayout, or null so that
     * await keeps polling.
     */
    private fun refreshLayout(v: View): BaseSwipeRefreshLayout? {
        if (v is BaseSwipeRefreshLayout && v.isShown) return v
        return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { refreshLayout(g.getChildAt(it)) } }
    }
}
