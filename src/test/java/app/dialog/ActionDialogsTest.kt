/*
 * Drives the small action dialogs on a bare activity under Robolectric. Each test shows a dialog,
 * binds the generated view binding to the dialog's content view and clicks a button. It then
 * checks whether the dialog still shows and which callbacks wrote a label into the shared actions
 * list. The list is a field of the test instance, so each test's expected list holds only its own
 * clicks, in click order.
 */
package app.dialog

import android.app.Activity
import android.os.Looper
import android.text.SpannableString
import app.ui.binding.PromotionDialogBinding
import app.ui.binding.RestockAlarmDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The small action dialogs: each button closes the dialog and then runs its own action. */
@RunWith(RobolectricTestRunner::class)
class ActionDialogsTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Each callback appends a label here, so comparing the whole list checks two things: that the
     * right action ran, and that the closing buttons ran none.
     */
    private val actions = mutableListOf<String>()

    @Test
    fun messageDialogShowsTextAndEitherCloseConfirms() {
        val dialog = MessageDialog(screen, "Your coupon is ready") { actions += "confirm" }.apply { show() }
        val view = PromotionDialogBinding.bind(content(dialog))
        assertEquals("Your coupon is ready", view.tvPopupMessage.text.toString())
        // It cannot be cancelled: only its buttons close it.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        view.btnCloseBottom.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("confirm"), actions)
    }

    @Test
    fun messageDialogShowsOnlyPlainOrStyledText() {
        fun shown(message: CharSequence?): String {
            // The callback is null here, so only the message binding is exercised. Each dialog is
            // dismissed before the next call, which keeps only one of them showing.
            val dialog = MessageDialog(screen, message, null).apply { show() }
            return PromotionDialogBinding.bind(content(dialog)).tvPopupMessage.text.toString().also { dialog.dismiss() }
        }
        assertEquals("Styled", shown(SpannableString("Styled")))
        // A SpannableString is shown, but a StringBuilder and a null message both leave the
        // message view empty.
        assertEquals("", shown(StringBuilder("Built")))
        assertEquals("", shown(null))
    }

    @Test
    fun couponDialogConfirmRunsTheDownloadAndCloseDoesNot() {
        // Two instances are needed because the close click ends the first one. The close button
        // must add nothing, so the final list holds just the download from the second dialog's
        // confirm.
        val first = CouponDialog(screen) { actions += "download" }.apply { show() }
        first.binding.btnClose.performClick()
        assertFalse(first.isShowing)
        val second = CouponDialog(screen) { actions += "download" }.apply { show() }
        second.binding.btnConfirmCoupon.performClick()
        assertFalse(second.isShowing)
        assertEquals(listOf("download"), actions)
    }

    @Test
    fun restockAlarmDialogButtonsRequestOrChangeTheNumber() {
        fun open() = RestockAlarmDialog(screen, { actions += "request" }, { actions += "change number" }).apply { show() }
        fun view(dialog: RestockAlarmDialog) = RestockAlarmDialogBinding.bind(content(dialog))
        view(open()).btnRequestRestockAlarm.performClick()
        view(open()).btnChangePhoneNumber.performClick()
        val closed = open()
        view(closed).btnClose.performClick()
        // Runs whatever the close click posted to the main looper before the dialog's state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(closed.isShowing)
        assertEquals(listOf("request", "change number"), actions)
        // Every RestockAlarmDialog opened here must be closed by now, including the two whose
        // buttons ran actions.
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
    }

    /** The view a dialog set as its content. */
    private fun content(dialog: android.app.Dialog): android.view.View =
        dialog.window!!.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
}
