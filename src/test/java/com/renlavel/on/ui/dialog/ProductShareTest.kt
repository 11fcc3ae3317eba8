/*
 * Checks the share sheet as the product page opens it. Each test gets its own stub shop server
 * from the field initializer. openShareSheet asks Mover for the SHARING route with fixed product
 * fields, checks that the started intent targets SharingDialogActivity and builds that activity
 * from it. Each test then reads the sheet's labels or taps one button and waits for its outcome.
 * Every result is compared against the short link expected from the stub server.
 */
package com.renlavel.on.ui.dialog

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.mover.Mover
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The product page's share button: its SHARING route opens the share sheet, which shares the server's short link. */
@RunWith(RobolectricTestRunner::class)
class ProductShareTest {

    private val server: ShopServer = ShopLogin.startServer()
    private val shortLink = "https://" + server.baseUrl.substringAfter("://").trimEnd('/') + "/s/1"

    /**
     * Stops the server started by this instance's field initializer; JUnit builds a new instance
     * for each test, so each test's server is stopped after it.
     */
    @After
    fun stop() = ShopLogin.stopServer(server)

    /** The share sheet as the product info's share button opens it for LO1001. */
    private fun openShareSheet(): SharingDialogActivity {
        val detail = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(detail, LinkType.SHARING).apply {
            setImageUrl("${server.baseUrl}/itemimage/LO1001.png"); setBrandNm("Northwind"); setProductNm("Wool blend long coat")
            setPdNo("PD1001"); setSpdNo("LO1001"); setSitmNo("LO1001_1001"); setContentGroup("상품상세"); setPageCode("PD1001")
        })
        val intent = shadowOf(detail).nextStartedActivity
        // Fails early if the route opened some other screen, before an activity is built from the
        // intent.
        assertEquals(SharingDialogActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SharingDialogActivity::class.java, intent).setup().get()
    }

    @Test
    fun theSheetShowsItsTitleAndButtonWords() {
        val sheet = openShareSheet()
        val words = listOf(R.string.share_title, R.string.share_kakaotalk, R.string.share_facebook, R.string.share_message,
            R.string.share_copy_url, R.string.share_other_apps).map { sheet.getString(it) }
        // The whole list must match, so a missing, extra or reordered label fails the test.
        assertEquals(words, texts(sheet.window.decorView))
    }

    @Test
    fun smsSharesTheProductWithItsShortLink() {
        val sheet = openShareSheet()
        sheet.findViewById<android.view.View>(com.renlavel.R.id.btnSMS).performClick()
        // Read through ShopLogin.await instead of right after the click, since the SMS intent need
        // not be started by the time performClick returns.
        val sms = ShopLogin.await("the SMS screen") { shadowOf(sheet).nextStartedActivity }
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:", sms.dataString)
        val body = sms.getStringExtra("sms_body")!!
        // The body must hold "[brand]name" from the params and end with the short link; the body
        // itself is the failure message.
        assertTrue(body, "[Northwind]Wool blend long coat" in body && body.endsWith(shortLink))
    }

    @Test
    fun copyPutsTheShortLinkOnTheClipboardAndKakaoNeedsKakaoTalk() {
        val sheet = openShareSheet()
        sheet.findViewById<android.view.View>(com.renlavel.R.id.btnCopyUrl).performClick()
        val clipboard = sheet.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Waited for rather than read at once, because the clip may be set only after the click's
        // work completes; an empty clipboard gives null here.
        assertEquals(shortLink, ShopLogin.await("the copied link") { clipboard.primaryClip?.getItemAt(0)?.text?.toString() })
        // Without KakaoTalk on the phone the sheet closes instead of asking for a link.
        sheet.findViewById<android.view.View>(com.renlavel.R.id.btnKakao).performClick()
        // Runs the main looper's pending work from the Kakao click before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isFinishing)
    }
}
