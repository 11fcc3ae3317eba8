/*
 * Feeds a swipeable list of event cards into a RecyclerView. Each card shows a status circle, an
 * info line, brand and event texts, a winner-announcement date and a live countdown to the event's
 * countDownDate. updateItems diffs the new list by uuid, stores it and keeps the module colors and
 * analytics settings. Once startCountDown has started a timer, it fires every second and posts the
 * countDownDate string as a payload, so only the countdown texts are redrawn. Timers are keyed by
 * uuid hash. startCountDown does nothing while timerRunning is set, and stopCountDown,
 * cancelAllTimers and view recycling each clear that flag.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import image.ImageScaleType
import app.injection.BaseViewHolder
import app.link.UrlUtils
import app.util2.ImageLoader
import app.list.appendIfNotNull
import app.list.applyGradientColor
import app.ui.binding.VhEventTimerSwipeTitleItemBinding
import app.util.DateUtils
import app.util.SpanUtils
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.EventTimerSwipeTitleResponse
import java.util.Date
import java.util.Locale

class EventTimerSwipeTitleAdapter (
    private val context: Context,
) : RecyclerView.Adapter<EventTimerSwipeTitleAdapter.BeautyEventViewHolder>() {
    private var bgColor: String? = null
    private var textColor: String? = null
    private var showModuleImpression: Boolean = false
    private var moduleJsonObj: JsonObject? = null
    private val items = ArrayList<EventTimerSwipeTitleResponse.EventData.BeautyEvent>()
    /**
     * Keyed by uuid.hashCode(), the same value a holder returns from getItemKey, so releaseTimer
     * can find the timer for a recycled card.
     */
    private val countDownTimers = LinkedHashMap<Int, CountDownTimer>()

    var timerRunning = false
    /**
     * Holds the last non-negative position passed to startCountDown, or -1 if none has been passed
     * yet.
     */
    var selectedPosition = -1

    init {
        // Ids come from getItemId, the uuid hash, so holders stay tied to their items across the
        // updates that updateItems dispatches.
        setHasStableIds(true)
    }
    fun getBeautyEvent(position: Int) = items.getOrNull(position)
    class BeautyEventViewHolder(
        itemView: View,
        private val binding: VhEventTimerSwipeTitleItemBinding,
        private val onItemClick: (Int) -> Unit,
    ) : BaseViewHolder(itemView) {
        // Stays -1 until bind runs. After bind it matches the key used in countDownTimers.
        private var uuidHash = -1

        init {
            binding.root.setOnClickListener {
                // During layout changes the position can be NO_POSITION, and the click is then
                // dropped.
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    onItemClick(it)
                }
            }
        }
        fun getItemKey() = uuidHash
        // Splits the time left into days and a clock that wraps at 24 hours. For example, a diff
        // of 90061000 ms gives days 1, hours 1, minutes 1, seconds 1, so the result is ("D-1", "01
        // : 01 : 01"). A past or current end time returns ("", "00 : 00 : 00").
        fun formatCountDown(endTime: Date): Pair<String, String> {
            val now = Date()
            val diff = endTime.time - now.time

            if (diff <= 0) return Pair("", "00 : 00 : 00")

            val days = (diff / (1000 * 60 * 60 * 24)).toInt()
            val hours = ((diff / (1000 * 60 * 60)) % 24).toInt()
            val minutes = ((diff / (1000 * 60)) % 60).toInt()
            val seconds = ((diff / 1000) % 60).toInt()

            val dDayPart = if (days > 0) String.format(Locale.KOREA, "D-%d", days) else ""
            val clockPart = String.format(Locale.KOREA, "%02d : %02d : %02d", hours, minutes, seconds)

            return Pair(dDayPart, clockPart)
        }

        // Both the full bind and the timer payload path call this. The time left is recomputed
        // from the clock each time. A null date or a null parse result blanks both texts.
        fun bindCountDown(countDownDate: String?) {
            val countDownDateDiff = countDownDate
                ?.let { DateUtils.parseDate(it, "yyyy.MM.dd HH:mm:ss") }
                ?.let { formatCountDown(it) }
                ?: Pair("", "")

            binding.dDayTextView.text = countDownDateDiff.first
            // The divider appears only beside a day part, so it is hidden when less than a day
            // remains.
            binding.dDayDivider.visibility = if (countDownDateDiff.first.isNotEmpty()) View.VISIBLE else View.GONE
            binding.countDownTextView.text = countDownDateDiff.second

        }
        override fun bind(model: Any?, position: Int): Boolean {
            if (model !is EventTimerSwipeTitleResponse.EventData.BeautyEvent) return false
            // For a null uuid, Kotlin's nullable hashCode gives 0.
            uuidHash = model.uuid.hashCode()

            // 서클 컨테이너 설정
            binding.circleContainer.apply {
                // The circle is shown only when evDpStateNm has non-blank text. Its colors are the
                // adapter-level ones that bindEvent copied into the model.
                visibility = if (model.evDpStateNm.isNullOrBlank().not()) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    applyGradientColor(model.bgColor, ContextCompat.getColor(itemView.context, R.color.begie_d8a390))
                    binding.circleTextView.text = model.evDpStateNm ?: ""
                    // A null or unparseable textColor falls back to white.
                    binding.circleTextView.setTextColor(
                        runCatching { Color.parseColor(model.textColor) }.getOrDefault(Color.WHITE)
                    )
                }
            }

            // 정보 텍스트 설정
            binding.titleInfoTextView.text = listOfNotNull(
                model.wnrNbr.appendIfNotNull("명 모집"),
                "온앤더클럽".takeIf { model.beautyYn == "Y" },
                model.tkptCnt.appendIfNotNull("명 신청")
            ).joinToString(" | ")
                .let { SpanUtils.colorAllOccurrences(it, "|", ContextCompat.getColor(itemView.context, R.color.lightgray18)) }

            // 이벤트 텍스트 설정
            binding.imageTagTextView.let {
                // A null isImminent hides the tag, the same as false.
                it.visibility = if (model.isImminent == true) View.VISIBLE else View.GONE
            }
            binding.imageTitleTextView.text = model.brdNm ?: ""
            binding.imageSubTitleTextView.text = model.evNm ?: ""
            binding.imageDescTextView.text = DateUtils.convertKoreanDate(
                model.wnrAnnsDt ?: "",
                "yyyy.MM.dd",
                "yy년 MM월 dd일 당첨자 발표"
            )

            // 하단 텍스트 설정
            binding.bottomTextView.apply {
                // The bottom text is hidden when linkTxt is null or blank.
                visibility = if (model.linkTxt.isNullOrBlank()) View.GONE
                else View.VISIBLE
            }
            binding.bottomTextView.text = model.linkTxt

            // The countdown is drawn during the full bind so it shows before the first timer tick.
            bindCountDown(model.countDownDate)
            ImageLoader.loadImage(binding.imageView, model.tbnFileUrl ?: "", ImageScaleType.FIT)
            return true
        }
    }

    fun updateItems(
        newList: List<EventTimerSwipeTitleResponse.EventData.BeautyEvent>,
        bgColor: String?,
        textColor: String?,
        showModuleImpression: Boolean = false,
        moduleJsonObj: JsonObject? = null,
    ) {
        // The item's identity is its uuid, and its contents are compared with equals. The callback
        // reads the old list through items.
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size
            override fun getNewListSize(): Int = newList.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int) =
                items[oldPos].uuid == newList[newPos].uuid

            override fun areContentsTheSame(oldPos: Int, newPos: Int) =
                items[oldPos] == newList[newPos]
        }
        // The diff must be computed before items is cleared. Clearing first would make the old
        // list look empty and turn every item into an insert.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newList)
        this.bgColor = bgColor
        this.textColor = textColor
        this.showModuleImpression = showModuleImpression
        this.moduleJsonObj = moduleJsonObj
        // Updates are dispatched after the new list and colors are stored, so the rebinds they
        // trigger read the new values.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * An out-of-range position or a null uuid returns NO_ID.
     */
    override fun getItemId(position: Int) =
        items.getOrNull(position)?.uuid?.hashCode()?.toLong() ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeautyEventViewHolder {
        val binding = VhEventTimerSwipeTitleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder reports clicks by adapter position to onClickItem.
        return BeautyEventViewHolder(binding.root, binding, ::onClickItem)
    }

    override fun onBindViewHolder(holder: BeautyEventViewHolder, position: Int) {
        bindEvent(holder, position)
    }

    /**
     * The timer's notifyItemChanged calls arrive here with a payload.
     */
    override fun onBindViewHolder(holder: BeautyEventViewHolder, position: Int, payloads: MutableList<Any>) {
        bindPayloads(holder, position, payloads)
    }

    override fun onViewRecycled(holder: BeautyEventViewHolder) {
        releaseTimer(holder)
    }

    override fun getItemCount(): Int = items.size


    private fun bindEvent(holder: BeautyEventViewHolder, position: Int) {
        // Overwrites the model's own bgColor and textColor with the values last given to
        // updateItems, even when those values are null.
        items[position].apply {
            bgColor = this@EventTimerSwipeTitleAdapter.bgColor
            textColor = this@EventTimerSwipeTitleAdapter.textColor
        }
        holder.bind(items[position], position)
    }

    private fun bindPayloads(holder: BeautyEventViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read, which is the countDownDate string the timer sent. With
        // no payloads, the base adapter falls back to the full onBindViewHolder and so to
        // bindEvent.
        if(payloads.isNotEmpty() ) {
            holder.bindCountDown(payloads[0] as String?)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun releaseTimer(holder: BeautyEventViewHolder) {
        // Recycling any card clears the flag, whichever card the running timer belongs to.
        timerRunning = false
        countDownTimers[holder.getItemKey()]?.let {
            it.cancel()
            countDownTimers.remove(holder.getItemKey())
        }
        super.onViewRecycled(holder)
    }
    // Start the countdown timer for a specific position
    fun startCountDown(position: Int) {
        // Validate position first
        if (position < 0) {
            // A negative position changes nothing, not even selectedPosition.
            return
        }
        if (selectedPosition != position) {
            selectedPosition = position
        }

        // While a timer is running, a call only records selectedPosition.
        if (timerRunning) {
            return
        }
        timerRunning = true
        // A position with no item, or an item with a null uuid, starts no timer.
        items.getOrNull(position)?.let { model ->
            model.uuid?.hashCode()?.let { hashCode ->
            countDownTimers[hashCode]?.cancel()
            // Runs for one hour, ticking every second. Each tick posts a partial update for the
            // position captured here, and onFinish does nothing, so the updates simply stop after
            // the hour.
            countDownTimers[hashCode] = object : CountDownTimer(60 * 60 * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    notifyItemChanged(position, items.getOrNull(position)?.countDownDate)
                }
                override fun onFinish() {
                }
            }.start()
            }
        }
    }
    // Cancel all active timers
    fun cancelAllTimers() {
        // Clearing the flag lets the next startCountDown start a new timer.
        timerRunning = false
        countDownTimers.values.forEach { it.cancel() }
        countDownTimers.clear()
    }
    // Stop the countdown timer for a specific position
    fun stopCountDown(position: Int) {
        items.getOrNull(position)?.let {model ->
            model.uuid?.hashCode()?.let { hashCode ->
                timerRunning = false
                countDownTimers[hashCode]?.cancel()
                countDownTimers.remove(hashCode)
            }
        }
    }
    /**
     * For an out-of-range index no URL is opened, but the select-promotion event is still sent
     * with null content data.
     */
    private fun onClickItem(index: Int) {
        val item = items.getOrNull(index)
        item?.linkUrl?.let { UrlUtils.openUrl(it, context) }
        // 기획전 클릭 이벤트 적용
        LotteScreenFA.Builder().run {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(moduleJsonObj)
            setContentJsonObj(item?.moduleProductAnalysisJsonData)
            build()
        }.sendFirebaseEvent()
    }
    fun trackImpression(position: Int) {
        val item = items.getOrNull(position)
        // 기획전 표출 이벤트 적용
        LotteScreenFA.Builder().run {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(moduleJsonObj)
            setContentJsonObj(item?.moduleProductAnalysisJsonData)

            // The impression flag is set only when updateItems enabled module impressions, and it
            // is true only for the first position.
            if (this@EventTimerSwipeTitleAdapter.showModuleImpression){
                setShowModuleImpression(position == 0)
            }
            build()
        }.sendFirebaseEvent()
    }
}
