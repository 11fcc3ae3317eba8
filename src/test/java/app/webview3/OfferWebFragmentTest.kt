/*
 * Starts the offerwall web activity for a fixed URL, finds its single web fragment and that
 * fragment's web view, and calls the "SharedWeb" bridge object directly as the page would. Each
 * test reads the outcome from the web view's shadow or the app: the URL loaded, the last script
 * evaluated as an answer, the dialog shown, the clipboard contents, or whether the activity is
 * finishing.
 */
package app.webview3

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.webkit.WebView
import app.res.IdRes
import co.vellezo.offerwall.ui.web.VellezoOfwWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The offerwall's web page (VellezoOfwWebActivity showing OfferWebFragment) and its "SharedWeb"
 * bridge, called as the page calls it.
 */
@RunWith(RobolectricTestRunner::class)
class OfferWebFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Compared with the web view's last loaded URL, so it must equal the argument given to
     * createIntent.
     */
    private val page = "https://offerwall.example/missions"

    private fun openPage(): Pair<VellezoOfwWebActivity, WebView> {
        val activity = Robolectric.buildActivity(VellezoOfwWebActivity::class.java,
            VellezoOfwWebActivity.createIntent(app, page, "Missions")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the activity holds no web fragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<OfferWebFragment>().single()
        val web = fragment.requireView().findViewById<WebView>(IdRes.web)
        return activity to web
    }

    /**
     * Looked up under the name the page calls it by, and cast to the bridge class so its methods
     * can be called directly.
     */
    private fun WebView.bridge() = shadowOf(this).getJavascriptInterface("SharedWeb") as JsBridge

    @Test
    fun offerwallPageLoadsWithTheSharedWebBridge() {
        val (_, web) = openPage()
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        web.bridge().getSdkVersion("h1")
        shadowOf(Looper.getMainLooper()).idle()
        // The answer calls back on the handle the page passed, h1 here, with a success flag and
        // the SDK version string.
        assertEquals("h1.callback(true, \"3.16.10\")", shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun confirmAnswersThePageWithTheChosenCallback() {
        val (_, web) = openPage()
        web.bridge().showConfirm("Leave the mission?", "Leave", "onLeave()", null, "onStay()")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Collects every TextView under the dialog's decor view, depth first, so the message and
        // the buttons are found whatever the layout.
        fun texts(v: View): List<TextView> = (if (v is TextView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.any { it.text.toString() == "Leave the mission?" })
        // A missing answer text falls back to the default word.
        shown.first { it.text.toString() == "취소" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("onStay()", shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun bridgeCopiesAndCloses() {
        val (activity, web) = openPage()
        web.bridge().copyToClipboard("CODE-123")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals("CODE-123", clip?.getItemAt(0)?.text.toString())
        // close() must return true and also finish the activity that hosts the page.
        assertTrue(web.bridge().close())
        assertTrue(activity.isFinishing)
    }
}
