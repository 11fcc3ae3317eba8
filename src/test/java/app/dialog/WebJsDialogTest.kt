package app.dialog

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.TextView
import app.di2.ConfigPrefStore
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.HomeShellTestKit.routeIntent
import com.renlavel.on.webview.screen.CommonWebViewActivity
import java.lang.reflect.Proxy
import link.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import app.di2.ShopServerRule

/** A web page's JavaScript alert(), confirm() and window.open() in the app's web screen: the app's own dialogs answer them. */
@RunWith(RobolectricTestRunner::class)
class WebJsDialogTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server

    @Before
    fun setUp() {
        ConfigPrefStore(RuntimeEnvironment.getApplication()).deviceMktFlag = "N"
    }

    @Test
    fun confirmAsksWithOkAndCancelAndAnswersThePage() {
        val (screen, web) = openWebScreen()
        val ok = Answer()
        // The page's own URL is passed as the dialog's origin; ok.result is the JsResult the page
        // waits on.
        shadowOf(web).webChromeClient.onJsConfirm(web, web.url, "Remove this item?", ok.result)
        val dialog = shownDialog()
        assertEquals("Remove this item?", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button confirmed the JsResult, so the answer is true rather than null.
        assertEquals(true, ok.answer)

        val cancel = Answer()
        shadowOf(web).webChromeClient.onJsConfirm(web, web.url, "Leave the page?", cancel.result)
        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).apply { assertEquals("Cancel", text) }.performClick()
        idle()
        assertEquals(false, cancel.answer)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun alertHasOnlyOkAndAFinishingScreenCancelsIt() {
        val (screen, web) = openWebScreen()
        shadowOf(web).webChromeClient.onJsAlert(web, web.url, "Saved", Answer().result)
        val dialog = shownDialog()
        // An alert hides the negative button, leaving OK as its only button.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        screen.finish()
        val late = Answer()
        // After finish() the alert is not shown. Its result is cancelled instead, so the answer
        // reads false and no dialog is left showing.
        shadowOf(web).webChromeClient.onJsAlert(web, web.url, "Too late", late.result)
        idle()
        assertEquals(false, late.answer)
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    @Test
    fun aNewWindowOpensInADialogAndClosesWithItsPage() {
        val (screen, web) = openWebScreen()
        // The transport receives the new WebView. The message targets a main-looper handler, so
        // its delivery runs when the looper is idled.
        val transport = web.WebViewTransport()
        shadowOf(web).webChromeClient.onCreateWindow(web, false, true, android.os.Message.obtain(android.os.Handler(Looper.getMainLooper()), 0, transport))
        idle()
        val window = transport.webView
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The new window's WebView is the whole content view of the dialog.
        assertTrue(dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) === window)
        // The new window's own page alerts, then closes itself (window.close()).
        shadowOf(window).webChromeClient.onJsAlert(window, null, "Copied", Answer().result)
        assertEquals("Copied", shownDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // Closing the new window dismisses its dialog and leaves the host screen running.
        shadowOf(window).webChromeClient.onCloseWindow(window)
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(screen.isFinishing)
    }

    // ---- the program's joins ----

    /** Opens the web screen as the WEBVIEW route builds it and gives it with its page's WebView. */
    private fun openWebScreen(): Pair<CommonWebViewActivity, WebView> {
        val screen = Robolectric.buildActivity(CommonWebViewActivity::class.java, routeIntent(LinkType.WEBVIEW) { webUrl = "${server.baseUrl}/m/event/spring" }).setup().get()
        idle()
        // Depth-first search of the decor view for the first WebView.
        fun find(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return screen to find(screen.window.decorView)!!
    }

    private fun shownDialog(): android.app.AlertDialog {
        idle()
        // The cast fails the test if the newest dialog is not a framework AlertDialog.
        return ShadowDialog.getLatestDialog() as android.app.AlertDialog
    }

    /** The page's side of a JS dialog: whether the dialog confirmed (true) or cancelled (false) it. */
    private class Answer {
        private var confirmed = false
        /**
         * The JsResult is built by reflection around a dynamic proxy for its nested ResultReceiver
         * interface. Any call on that receiver marks the result confirmed, while a cancel is read
         * from the Robolectric shadow.
         */
        val result: JsResult = run {
            val receiverType = Class.forName("android.webkit.JsResult\$ResultReceiver")
            val receiver = Proxy.newProxyInstance(receiverType.classLoader, arrayOf(receiverType)) { _, _, _ ->
                confirmed = true
                null
            }
            JsResult::class.java.getConstructor(receiverType).newInstance(receiver)
        }
        /**
         * True once the receiver was called, false when the shadow records a cancel, and null
         * while the page is still waiting.
         */
        val answer: Boolean?
            get() = if (confirmed) true else if (shadowOf(result).wasCancelled()) false else null
    }
}
