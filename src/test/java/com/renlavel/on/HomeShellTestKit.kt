package com.renlavel.on

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.renlavel.on.main.allviewpopup.AllViewPopupFragment
import com.renlavel.on.mover.Mover
import link.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the home-shell tests read off a screen and how they tap it, in views and in Compose. */
object HomeShellTestKit {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * As [idle], but runs at most [steps] due tasks: for screens with a view that draws on every
     * frame while shown (it posts its next frame from each frame, so [idle] would never return).
     */
    fun idleAtMost(steps: Int = 1_000) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(steps) {
            if (looper.isIdle) return
            looper.runOneTask()
        }
    }

    /** Opens the all-view popup as a module's all-view link does (ProductAllviewPopupAction), then back closes it. */
    fun openAllViewPopupAndPressBack(activity: FragmentActivity) {
        val popups = { activity.supportFragmentManager.fragments.filterIsInstance<AllViewPopupFragment>().size }
        Mover.openLanding(Mover.Params(activity, LinkType.PRODUCT_ALLVIEW_POPUP).apply { moduleID = "fashion-picks" })
        idle()
        assertEquals(1, popups())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(0, popups())
    }

    /** Runs the main looper until [value] gives non-null; network answers come on other threads. */
    fun <T : Any> await(what: String, value: () -> T?): T = await(what, ::idle, value)

    /** As [await], running the main looper with [idle] (such as [idleAtMost]). */
    fun <T : Any> await(what: String, idle: () -> Unit, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    /** As [await], with the main looper's clock moving on too, for work the screens delay on purpose. */
    fun <T : Any> awaitTicking(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    /** The intent the [type] route builds from another screen, with [params] set on its parameters. */
    fun routeIntent(type: LinkType, params: Mover.Params.() -> Unit = {}): Intent {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(from, type).apply(params))
        return shadowOf(from).nextStartedActivity
    }

    /** The intent the HOME route builds for mall 1 (with [extra] set on its parameters), as links and the bottom bar open the home. */
    fun homeIntent(extra: Mover.Params.() -> Unit = {}): Intent = routeIntent(LinkType.HOME) { mallNo = "1"; extra() }

    /** The visible texts of the views under [view] (zero-width spaces dropped). */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.replace("\u200B", "")?.takeIf { it.isNotBlank() }
        return listOfNotNull(own) + children(view).flatMap { texts(it) }
    }

    /** The texts and descriptions Compose shows in [activity]. */
    fun composeTexts(activity: Activity): List<String> = composeTexts(activity.window.decorView)

    /** The texts and descriptions Compose shows under [view] (a dialog's window, say). */
    fun composeTexts(view: View): List<String> =
        composeRoots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.flatMap { labels(it) }

    /** Taps the [index]th clickable Compose element showing [label] (itself or a child), as a finger would. */
    fun clickCompose(activity: Activity, label: String, index: Int = 0) {
        tapCompose(activity, label, index)
        idle()
    }

    /** As [clickCompose], leaving the main looper to the caller (a screen whose animation never ends never idles). */
    fun tapCompose(activity: Activity, label: String, index: Int = 0) {
        val shown = composeRoots(activity.window.decorView)
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { label in labels(it) }
        val node = shown.getOrNull(index) ?: throw AssertionError("no element $index shows $label: ${composeTexts(activity)}")
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        val action = clickable?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: throw AssertionError("$label is not clickable")
        action()
    }

    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) + children(view).flatMap { composeRoots(it) }

    private fun children(view: View): List<View> =
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList()
}
