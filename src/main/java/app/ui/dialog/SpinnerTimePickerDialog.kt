/*
 * Hour-only time picker that opens at the given hour with minute 0 and pulls every hour change
 * back into minHour..maxHour, resetting the minute to zero. setMinHour and setMaxHour change the
 * bounds and ignore null; a maximum of 24 also exempts hour 0 as specialHour. The minute field and
 * divider are hidden once the window is attached.
 */
package app.ui.dialog

import android.app.TimePickerDialog
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import app.ui.decor.runSafely
import com.renlavel.R
import java.util.Calendar

class SpinnerTimePickerDialog(
    context: Context,
    listener: TimePickerDialog.OnTimeSetListener,
    hourOfDay: Int,
    is24HourView: Boolean
) : TimePickerDialog(context, R.style.Theme_SpinnerTimePicker, listener, hourOfDay, 0, is24HourView) {
    var minHour = 1
    var maxHour = 24
    /**
     * -1 matches no hour, so by default nothing outside the range is exempt.
     */
    var specialHour = -1
    var calendar = Calendar.getInstance()

    fun setMaxHour(max: Int?) {
        max?.let {
            maxHour = max
            if (maxHour == 24) specialHour = 0
        }
    }

    fun setMinHour(min: Int?) {
        min?.let {
            minHour = min
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Hide the minute spinner and turn off auto-advancing to minutes
        runSafely {
            findViewById<View>(Resources.getSystem().getIdentifier("minute", "id", "android")).visibility = View.GONE
            findViewById<TextView>(Resources.getSystem().getIdentifier("divider", "id", "android")).visibility = View.GONE
            javaClass.getDeclaredField("mDelegate").let { field ->
                field.isAccessible = true
                field.get(this).let { delegate ->
                    delegate.javaClass.getDeclaredField("mAllowAutoAdvance").let {
                        it.isAccessible = true
                        it.set(delegate, false)
                    }
                }
            }
        }
    }

    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        var validHour = hourOfDay

        // Below the range falls back to maxHour, above it to minHour
        validHour = when {
            (validHour !in minHour..maxHour && validHour != specialHour) -> if (hourOfDay < minHour) maxHour else minHour
            else -> validHour
        }
        // The minute is always reset to 0. With range 9..18, picking 7 jumps to 18 and picking 20
        // wraps to 9.
        updateTime(validHour, 0)
        // Records the raw picked hour, not validHour, so an out-of-range pick still lands in
        // calendar.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
    }
}
