/*
 * A spinner-style TimePickerDialog limited to whole hours within a configurable range. After it is
 * attached to the window, it hides the minute spinner and divider and tries to turn off
 * auto-advance from hours to minutes through reflection. Each hour change is then clamped to the
 * range, with the minute forced to 0. Call setMin and setMax before the user scrolls, because
 * onTimeChanged reads the limits on every change.
 */
package com.renlavel.on.ui.dialog

import android.app.TimePickerDialog
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import com.renlavel.on.R
import com.renlavel.on.core.ui.tryOrNull
import java.util.Calendar

class RangeLimitationTimePickerDialog(
    context: Context,
    listener: TimePickerDialog.OnTimeSetListener,
    hourOfDay: Int,
    is24HourView: Boolean
) : TimePickerDialog(context, R.style.Theme_SpinnerTimePicker, listener, hourOfDay, 0, is24HourView) {

    private var minHour = 1
    private var maxHour = 24
    /**
     * -1 never matches an hour, so no extra hour is accepted until setMax(24) sets this to 0,
     * which lets midnight pass the range check.
     */
    private var containTime = -1
    private var calendar: Calendar = Calendar.getInstance()

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        tryOrNull(this) {
            //Remove minute control
            val mMinuteSpinner = findViewById<View>(Resources.getSystem().getIdentifier("minute", "id", "android"))
            mMinuteSpinner.visibility = View.GONE

            val mMinuteDivider =  findViewById<View>(Resources.getSystem().getIdentifier("divider", "id", "android")) as TextView
            mMinuteDivider.visibility = View.GONE

            //Disable auto moving to next control after hour selection
            val fields = this.javaClass.getDeclaredField("mDelegate")
            fields.isAccessible = true
            val timePicker = fields[this]
            val fields_l = timePicker.javaClass.getDeclaredField("mAllowAutoAdvance")
            fields_l.isAccessible = true
            fields_l[timePicker] = false
        }
    }

    fun setMin(hour: Int?) {
        hour?.run {
            minHour = this
        }
    }

    fun setMax(hour: Int?) {
        hour?.run {
            maxHour = this
            if( this == 24 ) {
                containTime = 0
            }
        }
    }

    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val min = minHour
        val max = maxHour
        var exactHour: Int = -1

        // Out-of-range hours wrap to the opposite end: with min 9 and max 18, hour 7 becomes 18,
        // hour 20 becomes 9, and hour 12 is kept.
        if ((min <= hourOfDay && max >= hourOfDay) || hourOfDay == containTime) {
            exactHour = hourOfDay
        } else if (hourOfDay < min) {
            exactHour = max
        } else if (hourOfDay >= min) {
            exactHour = min
        }
        // The minute is always written as 0, matching the hidden minute spinner.
        updateTime(exactHour, 0)
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
    }
}
