/*
 * Drives the card signature pad under Robolectric, with the server owned by a JUnit rule. Each
 * test opens its own pad with a card name and id extra, draws a stroke by dispatching raw touch
 * events to the draw view, and then clicks the pad's buttons. The first test polls until the
 * activity finishes and checks for RESULT_OK and the success toast. The second checks how the
 * register button's selected state follows strokes, clearing and cancelling.
 */
package com.renlavel.on.sign

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import app.di2.ShopServerRule

/**
 * The card signature pad a payment page opens (bridge "appOpenSign"): the drawn signature is
 * sent to the payment server, and the page hears whether it was taken.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardSignActivityTest {

    @get:Rule
    val shop = ShopServerRule()
    /**
     * A getter, so the rule's server is read at each access rather than when the test instance is
     * built.
     */
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    /** The pad as the payment page's bridge command opens it. */
    private fun openPad(): CardSignActivity = Robolectric.buildActivity(CardSignActivity::class.java,
        Intent(app, CardSignActivity::class.java).putExtra("card_name", "Acme Card").putExtra("card_id", "C01")).setup().get()

    private fun CardSignActivity.pad(): CardSignDrawView = findViewById(com.renlavel.R.id.signView)
    private fun CardSignActivity.register(): TextView = findViewById(com.renlavel.R.id.registerButton)

    /**
     * One gesture: every event shares down time t, and the event times step by 10 ms from the down
     * at (20,20), through two moves, to the up at (140,30).
     */
    private fun CardSignDrawView.drawStroke() {
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80f, 60f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 140f, 30f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 140f, 30f, 0))
    }

    @Test
    fun drawnSignatureIsSentAndTaken() {
        val pad = openPad()
        assertEquals("Acme Card", pad.findViewById<TextView>(com.renlavel.R.id.cardNameText).text.toString())
        pad.pad().drawStroke()
        pad.register().performClick()
        // The result comes back asynchronously, so the loop idles the main looper and sleeps 50 ms
        // between checks for up to 20 seconds. A timeout falls through to the isFinishing
        // assertion below and fails there.
        val end = System.currentTimeMillis() + 20_000
        while (!pad.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(pad.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pad).resultCode)
        assertEquals(app.getString(com.renlavel.R.string.card_sign_registration_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun registerWaitsForAStrokeAndClearStartsOver() {
        val pad = openPad()
        // With no stroke yet, register is unselected, and a click on it leaves the pad open.
        assertFalse(pad.register().isSelected)
        pad.register().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pad.isFinishing)

        pad.pad().drawStroke()
        // Drawing the stroke alone selects register; clear unselects it again without closing the
        // pad.
        assertTrue(pad.register().isSelected)
        pad.findViewById<View>(com.renlavel.R.id.clearButton).performClick()
        assertFalse(pad.register().isSelected)

        pad.findViewById<View>(com.renlavel.R.id.cancelButton).performClick()
        assertTrue(pad.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pad).resultCode)
    }
}
