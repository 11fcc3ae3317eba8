/*
 * Shows a deal product's top image and a countdown to the deal's end, refreshed once per second.
 * bindView turns the item's end date into epoch millis in endTime, then replaces any running
 * timer. onAppear restarts the timer from that same endTime, and onDisappear cancels it, so each
 * holder keeps at most one timer. Creator inflates the binding and builds the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.databinding.ViewDealProductCombTwoTopBinding
import com.renlavel.on.ext.loadImage
import app.injection.ViewModelFactory
import app.timer.CallbackCountDownTimer as LiveCountDownTimer
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.convertDpToPx
import app.util.convertPattern
import com.renlavel.on.util.getDateMills

class DealProductCombTwoTopHolder(itemView: View, private val mBinding: ViewDealProductCombTwoTopBinding) : BaseViewHolder(itemView) {

    private var endTime: Long = 0
    private var countDownTimer: LiveCountDownTimer? = null

    /**
     * The rounded timer-label background is built once per holder, so rebinding never rebuilds it.
     */
    init {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = itemView.context.convertDpToPx(10.5F)
        shape.setColor(ContextCompat.getColor(itemView.context, R.color.time_deal_timer_color))
        mBinding.timerLabel.background = shape
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Data of any other type returns false without touching the views or the timer.
        val item = data as? DealProductCombTwoTopEntity ?: return false

        // A null or empty URL skips loading, leaving the image view as it was.
        if(!item.imgData.imgFullUrl.isNullOrEmpty()) {
            mBinding.topImageView.loadImage(item.imgData.imgFullUrl!!)
        }

        // endDateTime's text is reformatted from the zoned pattern with milliseconds into
        // "yyyy-MM-dd HH:mm:ss", then parsed with that pattern into millis.
        endTime = "yyyy-MM-dd HH:mm:ss".getDateMills(convertPattern("yyyy-MM-dd'T'HH:mm:ss.SSSzzzz", "yyyy-MM-dd HH:mm:ss", item.endDateTime.toString()))

        // Cancelling first stops a recycled holder's previous timer before the new one starts.
        countDownTimer?.cancel()
        initCountDown()

        return true
    }

    private fun initCountDown() {
        // For example, endTime 5000 ms ahead gives 5000 here, ticking every 1000 ms. A past
        // endTime gives zero or less, and the tick shows the default time text.
        val millisInFuture = endTime - System.currentTimeMillis()
        countDownTimer = LiveCountDownTimer(millisInFuture,
            1000,
            { hour, min, sec ->
                mBinding.timerTextView.text = if (endTime <= System.currentTimeMillis()) { // 타이머가 종료되었다면 기본 시간 표시
                    itemView.context.getString(R.string.timedeal_default_time)
                } else {
                    itemView.context.getString(R.string.timedeal_time_format, hour, min, sec)
                }
            }) {
            // 카운트다운 종료 후 처리
        }
        countDownTimer?.start()
    }

    override fun onAppear() {
        super.onAppear()
        // Cancel before restarting so the earlier timer doesn't keep updating the text alongside
        // the new one.
        countDownTimer?.cancel()

        initCountDown()
    }

    override fun onDisappear() {
        countDownTimer?.cancel()
        super.onDisappear()
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // attachToParent is false because the RecyclerView adds the view itself.
            val binding = ViewDealProductCombTwoTopBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DealProductCombTwoTopHolder(binding.root, binding)
        }
    }
}
