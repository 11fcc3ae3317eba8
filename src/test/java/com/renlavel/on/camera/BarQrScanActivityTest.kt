/*
 * Drives the scan screen without a camera. Each test starts BarQrScanActivity, takes the
 * for-result intent it sent to the capture screen and answers it with a made-up scanner result. A
 * web link opens the common web screen. A bare code opens search at the review search address plus
 * the code. Other text shows a retry dialog, and a cancel finishes the screen with
 * RESULT_CANCELED. A last test checks the capture screen's image search button.
 */
package com.renlavel.on.camera

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.webview.WebUrls
import com.google.zxing.client.android.Intents
import com.renlavel.on.camera.api2.ImageSearchCameraActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
import com.renlavel.on.webview.screen.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The QR/barcode scan screen (opened by the page's "reader" command): it starts the zxing
 * scanner with the app's capture screen and opens what was scanned.
 */
@RunWith(RobolectricTestRunner::class)
class BarQrScanActivityTest {

    @get:Rule
    val shop = ShopServerRule()
    /**
     * Getters, so each test reads the server the rule holds for that test.
     */
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the scan screen and answers its scanner with [contents] in [format] (null: cancelled). */
    private fun scan(contents: String?, format: String = "QR_CODE"): BarQrScanActivity {
        val screen = Robolectric.buildActivity(BarQrScanActivity::class.java).setup().get()
        val scanner = shadowOf(screen).nextStartedActivityForResult
        // Failing here shows that the scanner was launched with some other capture screen before
        // any result is sent.
        assertEquals(BarQrCodeCaptureActivity::class.java.name, scanner.intent.component?.className)
        // With null contents no data intent is built, so a cancel sends RESULT_CANCELED with null
        // data.
        val data = contents?.let { Intent().putExtra(Intents.Scan.RESULT, it).putExtra(Intents.Scan.RESULT_FORMAT, format) }
        shadowOf(screen).receiveResult(scanner.intent, if (contents == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        // Running the posted main-thread work puts started activities and dialogs in place before
        // the caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun scannedQrLinkOpensThePage() {
        val screen = scan("${server.baseUrl}/m/event/spring")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, next.component?.className)
        assertEquals("${server.baseUrl}/m/event/spring", next.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun scannedBarcodeSearchesTheCode() {
        val screen = scan("8801234567890", "EAN_13")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, next.component?.className)
        // No separator is added: the expected address is reviewSearchUrl followed directly by
        // "8801234567890".
        assertEquals(WebUrls.INSTANCE.reviewSearchUrl + "8801234567890", next.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    @Test
    fun qrWithoutWebLinkAsksToScanAgainAndCancelEnds() {
        // A Wi-Fi QR payload is not a web link, so the screen must stay open and show the
        // invalid-scan dialog.
        val screen = scan("WIFI:S:shop;T:WPA;P:secret;;")
        assertFalse(screen.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(com.renlavel.R.string.dialog_invalid_scan_result),
            dialog.findViewById<android.widget.TextView>(android.R.id.message).text.toString())

        // The cancel case uses a fresh scan screen; the first one is left with its dialog.
        val cancelled = scan(null)
        assertTrue(cancelled.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
    }

    @Test
    fun captureScreenOffersImageSearch() {
        val capture = Robolectric.buildActivity(BarQrCodeCaptureActivity::class.java).setup().get()
        // error() turns a missing view into a named failure rather than a null pointer later.
        val button = capture.findViewById<View>(com.renlavel.R.id.g) ?: error("no image search button")
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertEquals(ImageSearchCameraActivity::class.java.name, shadowOf(capture).nextStartedActivity.component?.className)
        assertTrue(capture.isFinishing)
    }
}
