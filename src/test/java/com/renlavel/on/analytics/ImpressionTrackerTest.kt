package com.renlavel.on.analytics

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.model.RawProductItem
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import product.ui.ProductListAdapter
import unnamed.ImpressionTrackerFactory

/**
 * A module's impression, tracked as the list holders track it: once the view has been more than
 * half on screen (below the header) on the page the member is looking at, its view_promotion
 * event goes to Firebase.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ImpressionTrackerTest {

    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication
    private val firebase get() = FirebaseAnalytics.getInstance(app)

    /** A 400px banner [top] px down the page of [screen], tracked for module [moduleId]. */
    private fun trackBanner(screen: String, moduleId: String, top: Int) {
        val page = FrameLayout(app)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(page)
        val banner = View(app)
        ImpressionTracker().apply {
            initImpression2(banner, screen, moduleId, "0", "BannerViewHolder")
            setDelayMs(150)
            setupAttachListener()
            screenFa = LotteScreenFA.Builder().apply {
                setContextForBuilder(app)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(JsonObject().apply { addProperty("promotion_id", moduleId) })
            }.build()
        }
        // The list attaches the bound holder's view.
        page.addView(banner, FrameLayout.LayoutParams(600, 400).apply { topMargin = top })
        frames()
        // The member scrolls: the window tells its observers (as ViewRootImpl does after a scroll).
        ReflectionHelpers.callInstanceMethod<Unit>(banner.viewTreeObserver, "dispatchOnScrollChanged")
    }

    /** Lets the window lay out and draw (a few frames). */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper for up to [ms] or until [done]; the trackers report from a background delay. */
    private fun runLooper(ms: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun promotionsShown(): List<String> =
        firebase.loggedEvents.filter { it.name == "view_promotion" }.mapNotNull { it.params?.getString("promotion_id") }

    @Test
    fun onlyABannerWellInViewOnTheCurrentPageIsReported() {
        app.mainProperty.linkKey = "5001"
        val before = promotionsShown()
        trackBanner("5001", "shown_banner", top = 800)
        trackBanner("5001", "below_the_fold", top = 2500)
        trackBanner("5002", "other_tab", top = 800)

        runLooper(5_000) { promotionsShown().size > before.size }
        // The others get as long again to report.
        runLooper(400) { false }
        assertEquals(listOf("shown_banner"), promotionsShown().drop(before.size))
    }

    @Test
    fun aPagerPageLeftInViewIsReportedOnce() {
        val page = FrameLayout(app)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(page)
        val pager = ViewPager2(app).apply {
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 3
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }
        page.addView(pager, FrameLayout.LayoutParams(600, 400))
        frames()
        // Built as a list holder builds it, with no lifecycle gate.
        val shown = mutableListOf<Int>()
        ImpressionTrackerFactory.createTracker(pager, "pager_banner") { position, _ -> shown += position }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The member scrolls the page around the pager; the first page stays in view.
        ReflectionHelpers.callInstanceMethod<Unit>(pager.viewTreeObserver, "dispatchOnScrollChanged")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf(0), shown)
    }

    @Test
    fun aProductRowBoundAgainOnAnotherViewIsReportedWhenSeen() {
        val page = FrameLayout(app)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(page)
        val products = (0 until 30).map { RawProductItem(moduleProductAnalysisJsonData = JsonObject().apply { addProperty("promotion_id", "product_$it") }) }
        val list = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app)
            adapter = ProductListAdapter(products, null)
        }
        page.addView(list, FrameLayout.LayoutParams(600, 1200).apply { topMargin = 800 })
        frames()
        val before = promotionsShown()
        // The member scrolls down past the first rows before any was reported, and back up.
        list.scrollToPosition(29)
        frames()
        list.scrollToPosition(0)
        frames()
        ReflectionHelpers.callInstanceMethod<Unit>(list.viewTreeObserver, "dispatchOnScrollChanged")
        runLooper(5_000) { "product_0" in promotionsShown().drop(before.size) }
        assertTrue("product_0" in promotionsShown().drop(before.size))
    }
}
