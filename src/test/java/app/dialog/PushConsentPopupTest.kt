/*
 * Opens the app's web screen the way a WEBVIEW route does and calls the page's JavaScript bridge
 * as a page script would. It then checks the Compose popup that appears. The popup has no view
 * ids, so the helpers work in steps. They walk every showing dialog's views for Compose roots and
 * read their semantics trees. They find a text by its resource string and run the click action of
 * the nearest clickable ancestor. The main looper is idled after each step, so posted work has run
 * before the checks.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.WebBridge
import com.renlavel.on.webview.screen.CommonWebViewActivity
import link.LinkType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import app.di2.ShopServerRule

/** The push-consent popup a web page asks for (ui/openPushAgreePopup): "yes" opens the settings, "no" just closes. */
@RunWith(RobolectricTestRunner::class)
class PushConsentPopupTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun yesOpensTheAppSettingsAndCloses() {
        val screen = openScreen()
        askForConsent(screen)
        assertTrue(shows(app.getString(R.string.store_wish_push_consent_popup_title)))
        click(app.getString(R.string.store_wish_push_consent_popup_yes))
        assertEquals("com.renlavel.on.velrito.appsetting.AppSettingActivity", shadowOf(screen).nextStartedActivity.component?.className)
        assertFalse(shows(app.getString(R.string.store_wish_push_consent_popup_title)))
    }

    @Test
    fun noOnlyCloses() {
        val screen = openScreen()
        askForConsent(screen)
        click(app.getString(R.string.store_wish_push_consent_popup_no))
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(shows(app.getString(R.string.store_wish_push_consent_popup_title)))
    }

    // ---- the program's joins ----

    private fun openScreen(): CommonWebViewActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Mover builds the web screen's intent on a plain host activity. Robolectric only records
        // that intent, so the test starts the web screen from it itself.
        Mover.openLanding(Mover.Params(host, LinkType.WEBVIEW).apply { webUrl = "${server.baseUrl}/m/event/spring" })
        return Robolectric.buildActivity(CommonWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** What the page runs: LotteON.callApp({function: "ui", action: "openPushAgreePopup"}). */
    private fun askForConsent(screen: CommonWebViewActivity) {
        // The bridge object registered on the WebView is fetched through its shadow and called
        // directly with a JSON command and an empty values object.
        val bridge = shadowOf(screen.webView!!).getJavascriptInterface("LotteON") as WebBridge
        bridge.callApp(JSONObject().put("function", "ui").put("action", "openPushAgreePopup").put("values", JSONObject()).toString())
        idle()
    }

    private fun nodes(): List<SemanticsNode> {
        // Collects every view in the tree that is a Compose root, searching depth first.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // Flattens one semantics tree, each node before its children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Only dialogs still showing are searched, so a dismissed popup's texts no longer match.
        return ShadowDialog.getShownDialogs().filter { it.isShowing }
            .flatMap { roots(it.window!!.decorView) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun shows(label: String) = nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }

    private fun click(label: String) {
        // The node holding the text need not be the clickable one, so the walk climbs parents
        // until one carries OnClick. first() throws if no showing node has the label.
        var node: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Invokes the semantics click action directly instead of a touch; !! fails the test if no
        // ancestor was clickable.
        node!!.config[SemanticsActions.OnClick].action!!()
        idle()
    }
}
