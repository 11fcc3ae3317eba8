/*
 * Shows the coupon notice dialog and the spinner time picker dialog on a plain activity and reads
 * their views back. The notice test binds the dialog's content and each row through generated
 * bindings. It checks texts, title and divider visibility, the half-screen height cap and closing.
 * The hour test opens pickers with a minimum and maximum hour and feeds hours through
 * onTimeChanged. It checks how out-of-range hours are replaced and that the minute is reset to 0.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CouponNoteListItemBinding
import app.ui.binding.TabContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The coupon notice dialog (one row per notice, titles only where given) and the option hour picker. */
@RunWith(RobolectricTestRunner::class)
class AppUiDialogsTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun rowsShowTheirNoticesWithDividersBetweenAndCloseCloses() {
        val dialog = NoticeDialog(screen, listOf(
            NoticeItem("10% off", "Orders over 30,000 only"),
            NoticeItem(null, "One per member"),
            NoticeItem("Free delivery", "Until Sunday"),
        )).apply { show() }
        // The first child of the dialog's content view is bound with TabContentType's binding to
        // reach the container, the layout and the close button.
        val view = TabContentType.bind(dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val rows = (0 until view.container.childCount).map { CouponNoteListItemBinding.bind(view.container.getChildAt(it)) }
        // Rows come in list order, and the shown helper strips the zero-width breaks before the
        // texts are compared.
        assertEquals(listOf("Orders over 30,000 only", "One per member", "Until Sunday"), rows.map { it.tvNoticeContent.shown() })
        // The notice with a null title hides its title view.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), rows.map { it.tvNoticeTitle.visibility })
        assertEquals("10% off", rows[0].tvNoticeTitle.shown())
        // Every row but the last shows its divider.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.divider.visibility })
        // The list is kept to half the screen.
        assertEquals(screen.resources.displayMetrics.heightPixels / 2, view.layout.maxHeight)

        view.closeButton.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun optionHourPickerKeepsTheHourInItsRange() {
        var picked = -1
        // The picker starts at the first hour of the range; picked records the hour the listener
        // is given.
        fun open(from: Int, to: Int) = SpinnerTimePickerDialog(screen, { _, hour, _ -> picked = hour }, from, true).apply {
            setMinHour(from)
            setMaxHour(to)
            show()
        }
        fun SpinnerTimePickerDialog.choose(hour: Int): Int {
            val hours = findViewById<android.widget.TimePicker>(android.content.res.Resources.getSystem().getIdentifier("timePicker", "id", "android"))
            // Passing minute 15 checks that the dialog sets the minute back to 0.
            onTimeChanged(hours, hour, 15)
            assertEquals(0, hours.minute)
            return hours.hour
        }
        val daytime = open(9, 18)
        // 12 lies within 9 to 18 and is kept as it is.
        assertEquals(12, daytime.choose(12))
        // Before the first hour: the last one.
        assertEquals(18, daytime.choose(7))
        daytime.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button passes the corrected hour, 18, to the listener.
        assertEquals(18, picked)
        // Past the last hour: the first one.
        assertEquals(9, open(9, 18).choose(20))
        // Up to 24: midnight (0) is inside.
        assertEquals(0, open(20, 24).choose(0))
    }

    /** The text as read (the character-wrapping view puts zero-width breaks between letters). */
    private fun android.widget.TextView.shown() = text.toString().replace("\u200B", "")
}
