/*
 * Walks the app's start by touch under a 360 by 740 dp xxhdpi qualifier: splash, home, coach mark
 * guide, popup, search, cart, tabs, a product detail, then my page through to sign-in and back
 * home. Every step taps through tap or tapCompose. Both first assert the target lies whole inside
 * the window, then call touch, which dispatches a down and up at its centre to the window's decor
 * view, so hit-testing decides what receives it. Each started activity is read with
 * nextStartedActivity, which consumes it. The order of steps matters because each check expects
 * the very next start.
 */
package com.renlavel.on.splash

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.di2.ConfigPrefStore
import app.di2.ShopServerRule
import app.dialog.PopupDialog2
import com.google.android.material.tabs.TabLayout
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.main.activity.CoachMarkRenewalActivity
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.search.LotteSearchMainActivity
import com.renlavel.on.velrito.VelriToActivity
import com.renlavel.on.webview.LoginWebViewActivity
import com.renlavel.on.webview.screen.CartActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start on a small phone (360 by 740 dp), by touch: each control the walk touches shows whole on
 * the screen, with some size, and the touch in its middle reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class SmallPhoneWalkTest {

    @get:Rule
    val shop = ShopServerRule()

    @Test
    fun theStartOnASmallPhoneShowsEachControlWholeAndTakesItsTouch() {
        // Presetting the marketing flag to "N" keeps the first-run push question from appearing,
        // so the splash goes on to the home.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).deviceMktFlag = "N"
        // The splash's window is never attached, so its endlessly cancelled splash-screen draws
        // cannot loop.
        val splash = Robolectric.buildActivity(LotteSplashActivity::class.java).create().start().postCreate(null).resume().get()
        val next = await("the splash to open the home") { shadowOf(splash).nextStartedActivity }
        // visible() attaches the home's window so views are laid out and touches dispatched to the
        // decor view hit real bounds.
        val home = Robolectric.buildActivity(OnMainActivity::class.java, next).setup().visible().get()
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)!!
        await("the tab's modules") { home.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // An empty list means no loadingProgress view shows whole anywhere in the window.
        assertEquals("no loading overlay stays over the loaded home", emptyList<View>(), shownViews(home.window.decorView, R.id.loadingProgress))

        // The first start shows the renewal guide over the home, and the home's popup under it.
        val guide = Robolectric.buildActivity(CoachMarkRenewalActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        // "Skip" is matched in the guide's Compose semantics, by text or content description.
        tapCompose(guide, "Skip")
        assertTrue(guide.isFinishing)
        // Null until the latest dialog is a PopupDialog2, so awaitTicking keeps waiting through
        // other dialogs.
        val popup = awaitTicking("the home's popup") { ShadowDialog.getLatestDialog() as? PopupDialog2 }
        // The popup draws in its own window, so the touch goes to that window's decor view, not
        // the home's.
        tap(popup.window!!.decorView, popup.binding.closeBtn)
        assertFalse(popup.isShowing)

        tap(home, home.findViewById(R.id.searchArea)!!)
        assertEquals(LotteSearchMainActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        tap(home, home.findViewById(R.id.cartIcon)!!)
        assertEquals(CartActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // Tab 1 must move the pager; tab 0 is then restored so the product card below comes from
        // the first tab's list.
        tap(home, tabs.getTabAt(1)!!.view)
        assertEquals(1, home.findViewById<ViewPager>(R.id.viewPager)!!.currentItem)
        tap(home, tabs.getTabAt(0)!!.view)

        // await retries until the list has laid out at least one product image that shows whole.
        tap(home, await("a product card") { shownViews(home.window.decorView, R.id.productImageView).firstOrNull() })
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        tap(detail, await("the product's back button") { shownViews(detail.window.decorView, R.id.buttonOfBack).firstOrNull() })
        assertTrue(detail.isFinishing)

        // My page asks a guest to sign in first; the sign-in screen's bar leads home again.
        tapCompose(home, "My")
        val myPage = Robolectric.buildActivity(VelriToActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        // A guest's my page starts the sign-in screen at once, read here as my page's next started
        // activity.
        val login = shadowOf(myPage).nextStartedActivity
        val signIn = Robolectric.buildActivity(LoginWebViewActivity::class.java, login).setup().visible().get()
        tapCompose(signIn, "Home")
        assertEquals(OnMainActivity::class.java.name, shadowOf(signIn).nextStartedActivity.component?.className)
    }

    /** The views of [id] under [view] that show whole on the screen. */
    private fun shownViews(view: View, id: Int): List<View> {
        val place = Rect()
        // A view qualifies only if it is shown, has a visible rect, and that rect is as tall as
        // the view. A card cut off at the top or bottom is left out; width is not compared here.
        // Matches come out depth first, parent before children.
        val own = listOf(view).filter { it.id == id && it.isShown && it.getGlobalVisibleRect(place) && place.height() == it.height }
        return own + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownViews(g.getChildAt(it), id) } } ?: emptyList())
    }

    /** Taps the middle of the Compose element showing or described as [label], once it shows whole on the screen. */
    private fun tapCompose(activity: Activity, label: String) {
        // Every Compose host in the view tree implements ViewRootForTest, so this gathers each one
        // in the window.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // The unmerged tree keeps a label node separate even when its parent merges descendants. A
        // node matches when its content descriptions contain the label or any of its Text entries
        // equals it exactly.
        val node = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { n -> label in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() ||
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            ?: throw AssertionError("nothing shows $label")
        // Window pixel bounds. At xxhdpi, 3 pixels per dp, a window filling 360 by 740 dp measures
        // 1080 by 2220, the limits the assertion below checks against the decor view.
        val place = node.boundsInWindow
        val screen = activity.window.decorView
        assertTrue("$label is whole on the screen: $place", place.width > 0 && place.height > 0 && place.left >= 0 &&
            place.top >= 0 && place.right <= screen.width && place.bottom <= screen.height)
        touch(screen, place.center.x, place.center.y)
    }

    /**
     * Taps a view of the activity's own window.
     */
    private fun tap(activity: Activity, view: View) = tap(activity.window.decorView, view)

    /** Taps the middle of [view] on [screen], as a finger would, once it shows whole on the screen. */
    private fun tap(screen: View, view: View) {
        val place = Rect()
        assertTrue("$view shows", view.isShown && view.getGlobalVisibleRect(place))
        // The visible rect must equal the view's full size. A partly clipped view fails here
        // instead of being tapped at the centre of its visible part.
        assertTrue("$view is whole on the screen: $place", place.width() == view.width && place.height() == view.height && place.width() > 0)
        touch(screen, place.exactCenterX(), place.exactCenterY())
    }

    private fun touch(screen: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // ACTION_DOWN is 0 and ACTION_UP is 1, so 50L * action gives event times now and now +
            // 50: a 50 ms press, far shorter than a long press.
            val event = MotionEvent.obtain(now, now + 50L * action, action, x, y, 0)
            screen.dispatchTouchEvent(event)
            // The event is returned to MotionEvent's pool once it has been dispatched.
            event.recycle()
        }
        // Advancing the looper clock 300 ms runs the click handlers posted after the up event,
        // plus short delayed work, before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }
}
