/*
 * Shows a countdown to a sale end time as hours, minutes and seconds. A coroutine on a background
 * dispatcher refreshes it and posts each new text to the main thread. bindItem resets the label
 * and starts the countdown; an end time already in the past leaves the label at zeros. Detaching
 * or destroying the holder cancels the update job, and savePage restarts it from the stored end
 * time. Each new launch cancels the previous job, so one countdown runs per holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.RemainingTimeBinding
import com.renlavel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Hours
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.Seconds
import org.joda.time.format.PeriodFormatterBuilder

class TimeSaleViewHolder(itemView: View) : LifecycleViewHolder(itemView) {
    private var binding: RemainingTimeBinding = RemainingTimeBinding.bind(itemView)

    class TimeSaleViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.vh_time_sale, parent, false)
            var holder = TimeSaleViewHolder(itemView)
            return holder
        }
    }

    /**
     * Prints two-digit fields joined by " : ". For example, 1 hour 5 minutes 9 seconds prints "01
     * : 05 : 09", and 30 hours remaining prints 30 in the hours field. Milliseconds in the period
     * are not printed.
     */
    private val periodFormatter = PeriodFormatterBuilder()
        .printZeroAlways()
        .minimumPrintedDigits(2)
        .appendHours()
        .appendSuffix(" : ")
        .appendMinutes()
        .appendSuffix(" : ")
        .printZeroIfSupported()
        .appendSeconds()
        .toFormatter()

    private var updateJob: Job = Job()
    /**
     * Kept so that savePage can relaunch the countdown after it has been cancelled on detach.
     */
    private var countdownEnd: DateTime? = null
    var currentText: String = "-1 : -1 : -1"

    fun startCountdown(time: DateTime) {
        val now = DateTime.now()
        // No job is launched when the end time has passed, so the label keeps whatever bindItem
        // set.
        if (now >= time) {
            return
        }

        launchCountdown(time = time)
    }

    fun launchCountdown(time: DateTime) {
        // Any earlier countdown stops here before the new one replaces it.
        updateJob.cancel()
        updateJob = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                var now = DateTime.now()

                // The end time has been reached, so the countdown is finished
                if (now >= time) {
                    break
                }

                val hours = Hours.hoursBetween(now, time)
                // With one or more whole hours left, the loop re-reads the clock every 300 ms.
                // Once less than an hour remains, it drops into the per-second loop below.
                if (hours.hours > 0) {
                    val p = Period(now, time, PeriodType.time())
                    val text = periodFormatter.print(p)
                    if (currentText != text) {
                        showText(text)
                    }

                    delay(300)
                    continue
                }

                // The value counts whole seconds, so 59.8 seconds left counts as 59, and the inner
                // loop ends when less than one full second remains.
                var seconds = Seconds.secondsBetween(now, time).seconds
                while (isActive && seconds > 0) {
                    now = DateTime.now()
                    seconds = Seconds.secondsBetween(now, time).seconds
                    val p = Period(now, time, PeriodType.time())
                    val text = periodFormatter.print(p)
                    if (currentText != text) {
                        showText(text)
                    }
                    delay(300)
                }

                // Shown once the whole seconds run out; the outer loop then reads the clock again
                // and stops once the end time is reached.
                showText("00 : 00 : 00")
            }
        }
    }

    private fun showText(text: String) {
        // The countdown runs on Dispatchers.Default, so the view is touched only from a coroutine
        // on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            binding.tvRemainingTime.text = text
        }
    }

    override fun bindItem(data: Any?, position: Int): Boolean {
        val time = data as? DateTime ?: return false
        // Clears any text left from a reused row before the first tick arrives.
        binding.tvRemainingTime.text = "00 : 00 : 00"
        countdownEnd = time
        startCountdown(time)
        return true
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        updateJob.cancel()
    }

    override fun savePage() {
        super.savePage()
        // A countdown cancelled on detach is launched again for the same end time.
        val end = countdownEnd
        if (!updateJob.isActive && end != null) startCountdown(end)
    }

    override fun onHolderDetached() {
        super.onHolderDetached()
        // Stops updates for a row that is off screen; savePage can restart them later.
        updateJob.cancel()
    }
}
