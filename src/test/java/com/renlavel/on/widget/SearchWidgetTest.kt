package com.renlavel.on.widget

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.compose
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.link.LinkActivity
import com.renlavel.on.search.LotteSearchMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import app.di2.ShopServerRule

/**
 * The home-screen widgets (search bar and event), as their receivers create them: the widget's
 * views are built the way the launcher shows them, and a tap opens the search deep link, which
 * the manifest hands to LinkActivity and that opens the search screen.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalGlanceApi::class)
class SearchWidgetTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickables(v: View): List<View> = (if (v.hasOnClickListeners()) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { clickables(g.getChildAt(it)) } } ?: emptyList())

    /** Shows the widget, taps it, and follows the link it opens to the screen that comes up. */
    private fun tapAndFollow(widget: GlanceAppWidget): Intent {
        val views = runBlocking { widget.compose(app, size = DpSize(320.dp, 120.dp)) }
        clickables(views.apply(app, FrameLayout(app))).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("acmemall://native?mall=acmemall&screen=search&src=widget", link.dataString)
        val handler = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(LinkActivity::class.java.name, handler)

        val launchState = (app as LotteOnApplication).mainProperty
        launchState.appVerInfo = null
        val linkActivity = Robolectric.buildActivity(LinkActivity::class.java, Intent(link).setClassName(app, handler)).setup().get()
        // The screen, once the link's version check has been answered too.
        val end = System.currentTimeMillis() + 30_000
        var next: Intent? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next = next ?: shadowOf(linkActivity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null && launchState.appVerInfo != null) return next
            Thread.sleep(50)
        }
        fail("the link opened no screen")
        throw AssertionError()
    }

    @Test
    fun searchBarWidgetOpensSearch() {
        val screen = tapAndFollow(LotteSearchBarWidgetReceiver().glanceAppWidget)
        assertEquals(LotteSearchMainActivity::class.java.name, screen.component?.className)
        assertEquals("widget", screen.getStringExtra("com.renlavel.on.EXTRA_SOURCE"))
    }

    @Test
    fun eventWidgetOpensSearch() {
        val screen = tapAndFollow(LotteEventWidgetReceiver().glanceAppWidget)
        assertEquals(LotteSearchMainActivity::class.java.name, screen.component?.className)
    }
}
