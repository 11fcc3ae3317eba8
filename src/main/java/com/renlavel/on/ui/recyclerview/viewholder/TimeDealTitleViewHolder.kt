/*
 * Shows a time-deal header with the current-time label and an hours : minutes : seconds countdown
 * to the deal's end. bindView turns nowCntTime seconds into an end instant and starts a background
 * coroutine. Roughly every second, that coroutine recomputes the remaining period from the clock
 * and posts the text to the main thread. The job is cancelled on rebind, on onDisappear and on
 * lifecycle destroy. onAppear relaunches it from the stored end instant, so the end date rather
 * than a decrementing counter is the state that survives.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.renlavel.on.R
import com.renlavel.on.databinding.VhTimeDealTitleBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.danlew.android.joda.JodaTimeAndroid
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.Seconds
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

class TimeDealTitleViewHolder(
    itemView: View
): BaseLifeCycleObserverViewHolder(itemView) {
    private val binding = VhTimeDealTitleBinding.bind(itemView)

    private val diffTimeBefore = "-1 : -1 : -1"
    /**
     * Replaced by each launched countdown. Cancelling it stops the loop at its next isActive check
     * or delay.
     */
    private var timeAsyncJob: Job = Job()
    /**
     * Kept so that onAppear can relaunch the countdown after the job was cancelled.
     */
    private var dealEndDate: DateTime? = null

    private val timeFormatter: PeriodFormatter

    init {
        // Joda time-zone data must be initialised before DateTime.now() is used.
        JodaTimeAndroid.init(itemView.context)
        // A period of 1h 5m 9s prints as "01 : 05 : 09". Hours are not wrapped at 24, so 26h
        // prints as "26 : 00 : 00".
        timeFormatter = PeriodFormatterBuilder()
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendHours()
            .appendSuffix(" : ")
            .appendMinutes()
            .appendSuffix(" : ")
            .printZeroIfSupported()
            .appendSeconds()
            .toFormatter()
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is TimeDealTitleEntity) {
            return false
        }
        binding.dealTitleTime.text = data.nowTime + "~"
        // Zeros stay until the coroutine posts its first value.
        binding.dealTitleRemainTime.text = "00 : 00 : 00"
        binding.dealTitleTimeOn.setImageResource(R.drawable.timedeal_label_on)
        initDeal(data)
        return true

    }

    private fun initDeal(data: TimeDealTitleEntity) {
        // nowCntTime is seconds remaining, so "90" puts the end 90000 ms from now.
        val cntTimeSec = data.nowCntTime.toLong()
        val cntTimedateDate = DateTime.now().plus(cntTimeSec * 1000L)
        // Stops any countdown left from an earlier bind of this recycled holder before the new end
        // date is stored.
        timeAsyncJob.cancel()
        dealEndDate = cntTimedateDate
        // With zero or negative seconds no coroutine starts here, and the zeros set in bindView
        // remain.
        if(cntTimeSec > 0) {
            timeAsync(cntTimedateDate)
        }
    }

    private fun timeAsync(endDate: DateTime) {
        // The scope is not tied to the view, so this loop stops only through timeAsyncJob being
        // cancelled.
        timeAsyncJob = CoroutineScope(Dispatchers.Default).launch {
            if(!isActive) return@launch

            // 현재 시간
            var start = DateTime.now()
            if(start >= endDate) {
                // 남은 시간 off
                updateRemainingTime("00 : 00 : 00")
                return@launch
            }
            // 시작 시간, 종료 시간에 대한 초 형태
            var diff = Seconds.secondsBetween(start, endDate).seconds
            while(true) {
                // Each tick recomputes the remaining time from the current clock, so late delays
                // do not accumulate drift.
                while(isActive && diff > 0) {
                    // 변경된 현재 시간
                    start = DateTime.now()
                    diff = Seconds.secondsBetween(start, endDate).seconds
                    val diffTime = Period(start, endDate, PeriodType.time()).let { timeFormatter.print(it) }
                    // 전 값과 다르면 업데이트
                    if(this@TimeDealTitleViewHolder.diffTimeBefore != diffTime) {
                        updateRemainingTime(diffTime)
                    }
                    // delay is cancellable, so a cancel from onDisappear ends the loop here.
                    delay(1000L)
                }
                // 타임딜 종료 로직
                updateRemainingTime("00 : 00 : 00")
                if(!isActive) return@launch
                // 변경된 현재 시간
                start = DateTime.now()
                // The outer loop re-checks the clock and counts again if time remains. It exits
                // once the end instant has passed.
                if(start >= endDate) break
                // 종료 시간 전이면 다시 카운트
                diff = Seconds.secondsBetween(start, endDate).seconds
            }
            // 끝
            updateRemainingTime("00 : 00 : 00")
        }
    }

    private fun updateRemainingTime(strTime: String) {
        // View text must change on the main thread, hence the hop from the Default dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            binding.dealTitleRemainTime.text = strTime
        }
    }


    override fun onAppear() {
        super.onAppear()
        // 타임어택 job 시작
        timeAsyncJob.start()
        val endDate = dealEndDate
        // After onDisappear cancels the job, or after it completes, isActive is false, so a new
        // countdown starts from the stored end date. A Job() that was never replaced is still
        // active, so nothing launches before the first bind.
        if (!timeAsyncJob.isActive && endDate != null) timeAsync(endDate)
    }

    override fun onDisappear() {
        super.onDisappear()
        // 타이머 job 취소
        timeAsyncJob.cancel()
    }

    /**
     * Runs when the observed lifecycle reaches ON_DESTROY, stopping the background loop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelJob() {
        timeAsyncJob.cancel()
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View) = false

    class Creator: HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            // attachToRoot is false because the RecyclerView adds the view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_time_deal_title, parent, false)
            return TimeDealTitleViewHolder(view)
        }
    }
}
