/*
 * Exercises three dialogs on a bare Robolectric activity, with no server. ConfirmDialog is shown
 * and its layout is read by binding DialogCommonBinding to the content view's first child.
 * RangeLimitationTimePickerDialog is driven by calling onTimeChanged directly with hours inside
 * and outside its limits, then reading what the picker shows. VideoDialog is handed a player that
 * already sits in another layout.
 */
package com.renlavel.on.ui.dialog

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import com.renlavel.R
import com.renlavel.on.databinding.DialogCommonBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The confirm dialog (up to two buttons, empty texts hidden), the hour-only picker with its limits and the landscape video dialog. */
@RunWith(RobolectricTestRunner::class)
class UiDialogsTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun confirmDialogHidesEmptyPartsAndItsButtonsRunTheirActions() {
        val pressed = mutableListOf<String>()
        // The first and third strings are empty, and these are the parts expected hidden; only the
        // second action dismisses the dialog, and the isShowing checks rely on that.
        val dialog = ConfirmDialog(screen, R.style.MainDialogTheme, "", "Leave the page?", "",
            "Stay", "Leave", { pressed += "stay" }, { pressed += "leave"; it.dismiss() }).apply { show() }
        val view = DialogCommonBinding.bind(content(dialog))
        assertEquals("Leave the page?", view.txtTitle.text.toString())
        assertEquals(View.GONE, view.txtSubTitle.visibility)
        assertEquals(View.GONE, view.imgItem.visibility)
        view.btn1.performClick()
        // The first action did not close it; the second one does.
        assertTrue(dialog.isShowing)
        view.btn2.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("stay", "leave"), pressed)

        // Here the subtitle is given and the second button text is empty, so the opposite cases
        // are checked: subtitle visible, second button gone.
        val oneButton = ConfirmDialog(screen, R.style.MainDialogTheme, "", "Saved", "Your size was saved", "OK", "").apply { show() }
        DialogCommonBinding.bind(content(oneButton)).apply {
            assertEquals(View.VISIBLE, txtSubTitle.visibility)
            assertEquals(View.GONE, btn2.visibility)
        }
    }

    @Test
    fun hourPickerKeepsHoursInItsRange() {
        var picked = -1
        // Starts at hour 10 in 24-hour mode; the limits are set before show, and the listener
        // records only the hour it is given.
        val picker = RangeLimitationTimePickerDialog(screen, { _, hour, _ -> picked = hour }, 10, true).apply {
            setMin(9)
            setMax(18)
            show()
        }
        val hours = picker.findViewById<TimePicker>(Resources.getSystem().getIdentifier("timePicker", "id", "android"))
        // Feeds an hour to the dialog as if the wheel had moved, then returns the hour the picker
        // displays after the dialog has applied its limits.
        fun choose(hour: Int): Int {
            picker.onTimeChanged(hours, hour, 30)
            return hours.hour
        }
        // 12 lies within 9 to 18, so it stays; the minute of 30 that was passed in comes back as
        // 0.
        assertEquals(12, choose(12))
        assertEquals(0, hours.minute)
        // Below the range it goes to the latest hour.
        assertEquals(18, choose(7))
        // 18 is the upper limit itself, so it counts as inside the range.
        assertEquals(18, choose(18))

        // With 24 as the latest hour, midnight (0) counts as inside.
        val untilMidnight = RangeLimitationTimePickerDialog(screen, { _, _, _ -> }, 20, true).apply { setMin(20); setMax(24); show() }
        val late = untilMidnight.findViewById<TimePicker>(Resources.getSystem().getIdentifier("timePicker", "id", "android"))
        untilMidnight.onTimeChanged(late, 0, 0)
        assertEquals(0, late.hour)

        // The last hour the picker showed was 18, so pressing the positive button reports 18 to
        // the listener.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(18, picked)
    }

    @Test
    fun hourPickerWrapsPastTheLatestHourToTheEarliest() {
        val picker = RangeLimitationTimePickerDialog(screen, { _, _, _ -> }, 10, true).apply {
            setMin(9)
            setMax(18)
            show()
        }
        val hours = picker.findViewById<TimePicker>(Resources.getSystem().getIdentifier("timePicker", "id", "android"))
        // Scrolling on from 18 goes round to the earliest hour, as scrolling back from 9 goes to the latest.
        picker.onTimeChanged(hours, 19, 0)
        assertEquals(9, hours.hour)
    }

    @Test
    fun videoDialogTakesTheInlinePlayerIntoItsLandscapeFrame() {
        val inline = android.widget.FrameLayout(screen)
        val player = com.google.android.exoplayer2.ui.PlayerView(screen).also { inline.addView(it) }
        // Shown first, then given the player, so setPlayerView works on a dialog that is already
        // on screen.
        val dialog = VideoDialog(screen).apply { show() }
        dialog.setPlayerView(player)
        // After setPlayerView the player's parent is expected to be the landscape container, and
        // the inline frame it came from is left empty.
        val frame = player.parent as ViewGroup
        assertEquals(com.renlavel.R.id.videoLandscapeContainer, frame.id)
        assertEquals(0, inline.childCount)
        // A rotation of 270 degrees turns the frame on its side; RESIZE_MODE_FILL stretches the
        // video to the frame without keeping its aspect ratio.
        assertEquals(270f, frame.rotation)
        assertEquals(com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL, player.resizeMode)
    }

    /**
     * The view the dialog set as its content, found as the first child of android.R.id.content, so
     * that a binding can be attached to it.
     */
    private fun content(dialog: android.app.Dialog): View =
        dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}
