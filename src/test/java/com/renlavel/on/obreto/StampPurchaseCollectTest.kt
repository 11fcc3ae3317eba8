/*
 * Collects a member's pending purchase stamps through the stamp screens. The server starts on a
 * resource's data merged into hana's, and the Choreographer is paused so frames come only as the
 * clock moves. The test signs in, opens the stamp home and then its purchase stamps screen, and
 * taps the collect area with raw touch events. It checks the counts on the screen and the server's
 * stamp total. Every opened screen is recorded so that the @After step can close it before the
 * server shuts down.
 */
package com.renlavel.on.obreto

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.mover.web.ObreToNavigator
import app.obreto.ObreToViewModel
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.HomeShellTestKit.tapCompose
import com.renlavel.on.application.LotteOnApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.stub.ShopServer

/** Collecting purchase stamps: a tap on the purchase stamps screen plays its animation, then collects the pending stamps. */
@RunWith(RobolectricTestRunner::class)
class StampPurchaseCollectTest {

    @get:Rule val dir = TemporaryFolder()
    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication
    /**
     * Holds each built stamp activity's controller, which StampScreens.close ends in stopServer;
     * without it the screens' endless animations would outlive the test.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() {
        // Hana has 3 stamps and one order's 2 stamps still to be collected.
        val data = StampScreens.dataFile(dir.root, "/shop/stamp-purchase-collect.json")
        server = ShopServer.start(dataFile = data)
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        ConfigPrefStore(app).deviceMktFlag = "N"
        // Frames come only as the test moves the clock on: these screens' animations never stop.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stopServer() {
        StampScreens.close(opened)
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    /** A finger's tap on the element described [label]: the collect area reads gestures, not clicks. */
    private fun fingerTap(activity: Activity, label: String) {
        // Takes the content view's first child, then that child's first child, as the Compose
        // root; any other layout ends in a ClassCastException.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Flattens the semantics tree depth-first, each parent before its children, so first picks
        // the earliest match in that order.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // The unmerged tree keeps each node's own description. A node without one gives an empty
        // list, and the label must equal one whole entry of the list to match; if no node matches,
        // first throws.
        val node = all(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // Window coordinates, the ones the decor view's dispatchTouchEvent takes.
        val at = node.boundsInWindow.center
        // Both events carry this down time, as all events of one gesture share the time of its
        // ACTION_DOWN.
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
        }
    }

    @Test
    fun tapOnPendingStampsCollectsThemOnceTheAnimationEnds() {
        val member = ShopLogin.signInWithKeptToken(server, app.userSession, "hana", "hana1234")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ObreToNavigator.openObreTo(from, app.mainProperty)
        val stamps = Robolectric.buildActivity(ObreToActivity::class.java, shadowOf(from).nextStartedActivity).also { opened += it }.setup().get()
        val viewModel = ViewModelProvider(stamps, stamps.viewHolderParams)[ObreToViewModel::class.java]
        awaitTicking("the stamp home") { viewModel.configFlow.value.takeIf { viewModel.isHomeLoaded.value } }
        tapCompose(stamps, "구매 스탬프 받기")
        // Waits for a count of 2 and for the "-" that the pending order's row shows before
        // anything is collected.
        awaitTicking("the pending stamps") { composeTexts(stamps).takeIf { "Stamp purchase top title: 2" in it && "-" in it } }

        fingerTap(stamps, "Stamp purchase click")
        // Collected: the order's row shows its 2 stamps, none are left to collect, and the member has 5.
        val shown = awaitTicking("the stamps collected") { composeTexts(stamps).takeIf { "Stamp purchase top title: 0" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Corner Mart", "2개", "Stamp purchase empty image")) && "-" !in shown)
        // The 3 stamps hana had plus the order's 2 give 5 on the server.
        assertEquals(5, server.store.stampCount(member))
    }
}
