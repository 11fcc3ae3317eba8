/*
 * Shows a deal countdown for a product, using an end time and a server "now" time both given as
 * yyyyMMddHHmmss strings. bindItem only stores the item and stops any running timer. The countdown
 * starts from savePage, which hides the timer layout when AppHelpers.selectDlcrtTime gives null or
 * empty and otherwise calls startTimer. startTimer computes the remaining time and, when
 * accessibility is on, a spoken description. It then ticks every second, switching between
 * day-plus-time, hours-only and ended displays. onHolderDetached stops ticking. bindItem must
 * succeed before savePage, since item is lateinit.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import app.list.isAccessibilityEnabled
import app.logging.Log2
import params.ViewHolderParams
import app.product.state.BundleProductInfo
import app.timer.CallbackCountDownTimer
import app.ui.binding.DealTimerBinding
import app.util.AppHelpers
import com.renlavel.R
import java.text.SimpleDateFormat
import java.util.Locale

class DealTimerViewHolder(
    itemView: View,
    private val binding: DealTimerBinding
) : LifecycleViewHolder(itemView) {

    /**
     * lateinit: calling savePage or startTimer before the first successful bindItem throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: BundleProductInfo
    /**
     * Current countdown, if any; cancelTimer both stops it and drops the reference.
     */
    private var timer: CallbackCountDownTimer? = null

    /**
     * Leaves only the end message, in black, with the flag and remaining labels removed from
     * layout.
     */
    private fun showEndedState() {
        binding.tvTime.text = itemView.context.getString(R.string.pd_dealcret_end)
        binding.tvTime.setTextColor(itemView.context.getColor(R.color.black1))
        binding.dealcretFlagTextView.visibility = View.GONE
        binding.remainTextView.visibility = View.GONE
    }


    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun startTimer() {
        // Both timestamps are parsed with this one formatter and zone, so their difference does
        // not hinge on the zone's offset.
        val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)

        // Null when basicInfo or its end string is null; a malformed string makes parse throw
        // ParseException.
        val slEndMillis: Long? = item.basicInfo?.slEndDttm
            ?.let { formatter.parse(it)?.time }

        // A var because each tick adds 1,000 ms to it; falls back to the device clock when no
        // server time is given.
        var currentServerTime: Long = item.basicInfo?.dlcrtTimeStr
            ?.let { formatter.parse(it)?.time }
            ?: System.currentTimeMillis()

        // With no end time the whole timer layout is hidden and no countdown is scheduled.
        val slEndTime = slEndMillis ?: run {
            binding.timerLayout.visibility = View.GONE
            return
        }

        val remainMs = slEndTime - currentServerTime
        val isAccessibilityEnabled = isAccessibilityEnabled(itemView.context)

        if (isAccessibilityEnabled) {
            val remainTime = remainMs
            // Example: remainMs = 90,061,000 gives 1 s, 1 min, totalHours 25, remainingHours 1 and
            // 1 day. remainingHours is then restored to 25 and leftHours becomes 1.
            val remainingSeconds = ((remainTime / 1000) % 60).toInt()
            val remainingMinutes = (remainTime / (1000 * 60) % 60).toInt()
            val totalHours = remainTime / (1000 * 60 * 60)
            var remainingHours = (totalHours % 24).toInt()
            val remainingDays = (totalHours / 24).toInt()
            if (remainingDays > 0) {
                remainingHours += remainingDays * 24
            }
            val leftHours = remainingHours % 24

            val remainString: String

            // 24시간 미만이면 시간만, 이상이면 일수와 시간을 읽어 줌
            if (remainingHours < 24 && slEndTime > currentServerTime) {
                remainString = itemView.context.getString(R.string.pd_dealcret_closer_end_sale) + " " + itemView.context.getString(R.string.dday_time_format, leftHours, remainingMinutes, remainingSeconds)
            } else if (slEndTime <= currentServerTime) {
                remainString = itemView.context.getString(R.string.pd_dealcret_end)
            } else {
                remainString = itemView.context.getString(R.string.dday_day_format, remainingDays.toString()) + " " + itemView.context.getString(R.string.dday_time_format, leftHours, remainingMinutes, remainingSeconds)
            }

            // Only the spoken description is set here; the visible text is written by the tick
            // callback.
            binding.dealcretFlagTextView.contentDescription = itemView.context.getString(R.string.tts_dealcret_timer_format , remainString)
        }

        // Already past the end: the ended state is shown and no timer is created.
        if (slEndTime <= currentServerTime) {
            showEndedState()
            return
        }

        // Ticks every second for the remaining time, passing in hours, minutes and seconds;
        // onFinish does nothing, so the end display depends on the tick check.
        timer = CallbackCountDownTimer(
            millisInFuture = remainMs,
            countDownInterval = 1_000L,
            onTick = { remainingHours, remainingMinutes, remainingSeconds ->
                currentServerTime += 1_000
                val remainingDays = remainingHours / 24
                val leftHours = remainingHours % 24

                Log2.logger.log("currentServerTime : $currentServerTime")

                if (slEndTime <= currentServerTime) {
                    // The local clock advances 1,000 ms per tick. With 3,000 ms left, the third
                    // tick reaches the end time and shows the ended state.
                    showEndedState()
                } else if (remainingHours < 24) {
                    binding.dealcretFlagTextView.text = itemView.context.getString(R.string.pd_dealcret_closer_end_sale)
                    binding.tvTime.text = itemView.context.getString(R.string.dday_time_format, leftHours, remainingMinutes, remainingSeconds)
                    binding.dealcretFlagTextView.visibility = View.VISIBLE
                    binding.remainTextView.visibility = View.VISIBLE
                } else {
                    // 24 hours or more: e.g. 49 remaining hours shows 2 days in the flag and 01 as
                    // the hour in tvTime.
                    binding.dealcretFlagTextView.text = itemView.context.getString(R.string.dday_day_format, remainingDays.toString())
                    binding.tvTime.text = itemView.context.getString(R.string.dday_time_format, leftHours, remainingMinutes, remainingSeconds)
                    binding.dealcretFlagTextView.visibility = View.VISIBLE
                    binding.remainTextView.visibility = View.VISIBLE
                }
            },
            onFinish = {
            }
        ).also { it.start() }
    }

    override fun bindItem(value: Any?, position: Int): Boolean {
        if (value !is BundleProductInfo) return false
        item = value
        // Binding never starts a countdown; it only stops one left over from the previous item.
        cancelTimer()
        return true
    }

    override fun savePage() {
        super.savePage()

        // Stops the old countdown before startTimer replaces the reference, so two timers never
        // write to the same views.
        timer?.cancel()

        // Only checked for null or empty here; startTimer itself reads basicInfo's strings.
        val valDlcrtTime = AppHelpers.selectDlcrtTime(item.isBundleProduct , item.basicInfo , item.bundleInfo)

        if( valDlcrtTime == null || valDlcrtTime.isEmpty() ) {
            binding.timerLayout.visibility = View.GONE
            return
        }

        binding.timerLayout.visibility = View.VISIBLE

        startTimer()
    }

    override fun onHolderDetached() {
        super.onHolderDetached()
        // Stops ticking while detached but keeps the reference; the next savePage cancels it and
        // starts a new one.
        timer?.cancel()
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = DealTimerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DealTimerViewHolder(binding.root, binding)
        }
    }
}
