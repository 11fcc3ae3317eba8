/*
 * Shows a benefit banner with a countdown to the benefit's end time, or hides it when that time is
 * missing or already past. bindData stores the entity and calls updateTimer, which parses both
 * timestamps, decides visibility and starts a one-second CallbackCountDownTimer whose ticks redraw
 * the text until the end is reached. countDownTimer is the single timer shared by updateTimer,
 * hideTimer and the lifecycle callbacks; onPause stops it and onResume rebuilds it from the bound
 * item.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.BenefitTimerBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.product.entity.PdBenefitTimerEntity
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import list.setImageUrl
import app.logging.Log2
import params.ViewHolderParams
import app.timer.CallbackCountDownTimer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class BenefitTimerViewHolder(itemView: View, itemBinding: BenefitTimerBinding) : LifecycleViewHolder(itemView) {

    lateinit var item: PdBenefitTimerEntity
    private var countDownTimer: CallbackCountDownTimer? = null
    private val binding: BenefitTimerBinding = itemBinding

    class BenefitTimerFactory : ViewHolderFactory {

        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder =
            BenefitTimerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                BenefitTimerViewHolder(it.root, it)
            }
    }

    /**
     * Hides the whole banner and stops and drops the timer, so no later tick writes to the view.
     */
    private fun hideTimer() {
        binding.benefitTimerContainer.visibility = View.GONE
        cancelTimer()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun updateTimer() {
        cancelTimer()
        // Both timestamps use this pattern; a missing server time falls back to the device clock,
        // while a missing end time leaves finishTime null and hides the banner below.
        val dateFormat: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)

        val finishTime = item.bnftNotiNudgingInfo?.bnftEndDttm?.let {
            dateFormat.parse(it)?.time
        }
        // Declared var because each tick moves this copy forward by one second.
        var serverTime = item.basicInfo?.basicSvDttm?.let {
            dateFormat.parse(it)?.time
        } ?: System.currentTimeMillis()

        finishTime?.let { finishTime ->
            if (finishTime <= serverTime) {
                // 현재시간이 종료시간과 같거나 큰 경우는 혜택 배너/타이머 숨김
                hideTimer()
                return
            }
            binding.timerNotiTextView.text = item.bnftNotiNudgingInfo?.bnftNotiText
            binding.clockImageView.setImageUrl(R.raw.ic_benefit_time)
            binding.benefitTimerContainer.visibility = View.VISIBLE

            // Runs for the gap between end and server time, ticking every 1000 ms; each tick adds
            // 1000 to serverTime so the end check uses the same clock the gap was taken from.
            countDownTimer = CallbackCountDownTimer(
                finishTime - serverTime,
                1000L,
                onTick = { hh, mm, ss ->
                    serverTime += 1000L
                    val day = hh / 24
                    val hour = hh % 24

                    Log2.logger.debug("currentServerTime : $serverTime")

                    if (finishTime <= serverTime) {
                        // Hides the banner as soon as the advanced serverTime reaches finishTime.
                        hideTimer()
                    } else if (hh < 24) {
                        // Under a day left: hh 5, mm 3, ss 9 gives hour 5 and fills the
                        // hour-minute-second format.
                        binding.timerTextView.text =
                            itemView.context.getString(
                                R.string.dday_time_format,
                                hour,
                                mm,
                                ss
                            )
                    } else {
                        // A day or more left: only whole days are shown, e.g. hh 49 gives day 2.
                        binding.timerTextView.text =
                            itemView.context.getString(
                                R.string.dday_day_format,
                                day.toString()
                            )
                    }
                },
                onFinish = {
                })
            countDownTimer?.start()
        } ?: kotlin.run {
            //종료시간이 없는 경우 타이머 숨김
            binding.benefitTimerContainer.visibility = View.GONE
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Any other type returns false without touching the view.
        if (data !is PdBenefitTimerEntity) return false
        item = data
        updateTimer()
        // The view event is sent on every bind, whether or not the banner ended up visible.
        item.setFirebaseData?.invoke(
            LotteScreenFA.EventType.EVENT_VIEW_CONTENT,
            "pdd_basicinfo",
            "pdd_bnf_nudge_view",
            null
        )
        return true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops ticking while paused; the timer is kept until onResume replaces it.
        countDownTimer?.cancel()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // onResume can run before any bind, while item is still uninitialized and updateTimer
        // would throw.
        if (::item.isInitialized) {
            countDownTimer?.cancel()
            updateTimer()
        }
    }
}
