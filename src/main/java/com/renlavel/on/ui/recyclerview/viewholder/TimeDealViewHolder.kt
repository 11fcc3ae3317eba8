package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.databinding.VhTimeDealBinding
import com.renlavel.on.databinding.VhTimeDealItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.danlew.android.joda.JodaTimeAndroid
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.Seconds
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder

class TimeDealViewHolder(itemView: View) :
    BaseLifeCycleObserverViewHolder(itemView) {

    private val binding = VhTimeDealBinding.bind(itemView)  // viewBinding 추가

    // 데이터 원소
    data class TimeData(
        var currentStatusIndex: Float,
        var dealTimeList: List<List<DateTime>>
    )

    // Joda 라이브러리 사용을 위한 초기화
    init {
        // Initializers run in declaration order, so this runs before today is set from
        // DateTime.now().
        JodaTimeAndroid.init(itemView.context)
    }

    // 현재 날짜
    private var today = DateTime.now()

    // 시간 포매터 설정 (Joda Time Library)
    private val timeFormatter = PeriodFormatterBuilder()
        .printZeroAlways().minimumPrintedDigits(2)
        .appendHours().appendSuffix(" : ")  // 시: 2자리로 표시
        .appendMinutes().appendSuffix(" : ")  // 분: 2자리로 표시
        .printZeroIfSupported().appendSeconds() // 초: 2자리로 표시
        .toFormatter()

    // 시간 비동기 작업을 위해
    private lateinit var timeAsyncJob: Job

    // TimeDealData
    private var dataSet: TimeData

    // 실시간 타임 어댑터 (내부 클래스)
    private val adapter: TimeItemAdapter

    init {
        // 시작 시간, 종료 시간 (오늘 날짜 기준)
        val todayStr = today.toString("yyyy-MM-dd ")
        // Slot times are built on the date the holder was created, so all slots fall on that day.
        val dealTimeList1 = mutableListOf<List<String>>(
            listOf("${todayStr}08:00:00", "${todayStr}10:00:00"), listOf("${todayStr}11:00:00", "${todayStr}14:59:59"), listOf("${todayStr}15:00:00", "${todayStr}17:59:59"),
            listOf("${todayStr}18:00:00", "${todayStr}23:00:00")
        )

        // 시작, 종료 시간 초기화 및 딜 진행 상황 설정
        dataSet = TimeData(0f, dealTimeList1.map { time ->
            val date = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            listOf(
                DateTime.parse(time[0], date), DateTime.parse(time[1], date)
            )
        }.toMutableList())

        adapter = TimeItemAdapter(dataSet)
        adapter.setHasStableIds(true)
        // The span count equals the slot count, so up to four slots share one row; more slots
        // scroll horizontally.
        if (dealTimeList1.size <= 4) {
            binding.recyclerView.layoutManager =
                GridLayoutManager(itemView.context, dealTimeList1.size, GridLayoutManager.VERTICAL, false)
        } else {
            binding.recyclerView.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun bindView(data: Any?, position: Int): Boolean {

        // TODO: 날짜 및 시간 가져와서 설정하기

        // 날짜 텍스트 설정 (05월 09일 월요일)
        val timeStrFormatForDate = DateTimeFormat.forPattern("(MM월 dd일 E요일)")
        binding.tvDate.text = today.toString(timeStrFormatForDate)
        // 잔여 시간 텍스트 설정 (초기 설정 : 00 : 00 : 00)
        binding.tvRemainingTime.text = "00 : 00 : 00"

        // 실시간 시간 비동기 작업
        initDeal()

        return true
    }

    // 진행 중 또는 예정인 시간 탐색 후, 시간 비동기 진행
    private fun initDeal() {
        val currentTime = DateTime.now()
        // Stops at the first slot whose end is still ahead, so slots must be listed in time order.
        // When every slot has ended, no refresh is started and every slot is marked ended.
        dataSet.dealTimeList.forEachIndexed { index, time ->
            if (currentTime < time[1]) {
                // When now equals a slot's start exactly, neither branch runs and the status keeps
                // its previous value.
                if (currentTime < time[0]) {    // 예정인 시간일 경우
                    // An upcoming slot gets its index minus 0.5 and a running slot its whole
                    // index. drawItem then marks positions below the value as ended, an equal one
                    // as in progress and higher ones as upcoming; e.g. upcoming slot 2 gives 1.5,
                    // so positions 0 and 1 show ended.
                    dataSet.currentStatusIndex = index - 0.5f   // 현재 진행 상황 설정
                } else if (currentTime > time[0]) {
                    dataSet.currentStatusIndex = index.toFloat()     // 현재 진행 상황 설정
                }
                adapter.setData(dataSet)
                timeAsync(index)
                return

            }
        }
        dataSet.currentStatusIndex = dataSet.dealTimeList.size.toFloat()
        adapter.setData(dataSet)
    }

    // 실시간 시간 비동기 작업
    private fun timeAsync(index: Int) {
        var i = index

        // Runs off the main thread; every view change is posted to Dispatchers.Main through
        // updateDealStatus or updateProgressBar.
        if (::timeAsyncJob.isInitialized) timeAsyncJob.cancel()
        timeAsyncJob = CoroutineScope(Dispatchers.Default).launch {
            // Dynamic Task
            while (isActive && i < dataSet.dealTimeList.size) {
                // While the slot at i has not started yet, the outer loop keeps re-reading the
                // clock until its start is reached; i only advances after a slot ends.
                val currentTime = DateTime.now()
                val start = dataSet.dealTimeList[i][0]
                val end = dataSet.dealTimeList[i][1]
                // 마지막으로 반영한 카운트
                var lastCount = 0

                // 현재 시간을 검사해서 딜 진행중일 경우에만 진행 (현재 시간 >= 딜 시작 시간 && 현재 시간 < 딜 종료 시간)
                if (start <= currentTime && currentTime < end) {
                    // 시작 시간과 종료 시간 차이
                    val seconds = Seconds.secondsBetween(start, end).seconds
                    // Example: slot 11:00:00–14:59:59 gives seconds = 14399; at 12:00:00 the
                    // seconds left are 10799, so count starts at 3600.
                    var count = updateDealStatus(end, currentTime, seconds, i)  // 현시간과 종료 시간 차이

                    // Progress counts elapsed seconds; the bar and text are pushed only when count
                    // grows, so at most once per whole second.
                    while (isActive && count < seconds) {
                        val now = DateTime.now()
                        val leftCount = Seconds.secondsBetween(now, end).seconds
                        count = seconds - leftCount
                        if (count > lastCount) {
                            // 잔여 시간
                            val timeStr = timeFormatter.print(Period(now, end, PeriodType.dayTime()))
                            updateProgressBar(count, timeStr, null)
                            lastCount = count
                        }
                    }

                    // Once a slot ends, the next one is marked upcoming (i - 0.5) and the bar is
                    // filled to max with the timer zeroed.
                    i++
                    dataSet.currentStatusIndex = i - 0.5f
                    updateProgressBar(seconds, "00 : 00 : 00", dataSet) // 잔여 시간 초기화 및 데이터 갱신
                }
            }
        }
    }

    /****** UI 작업 ******/

    // 프로그레스바 (1, 2) 딜 진행 상황 업데이트 및 (3) 잔여 시간 업데이트
    private fun updateDealStatus(finishedTime: DateTime, currentTime: DateTime, progressMax: Int, dataSetIndex: Int): Int {
        // Posted to the main thread because this is called from the Default coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            // 1. 프로그레스바 최대값 설정
            binding.progressBar.max = progressMax
        }

        // 3. 잔여 시간 텍스트 설정 (08 : 15 : 55 포멧)
        val timeStr = timeFormatter.print(Period(currentTime, finishedTime, PeriodType.dayTime()))

        // Default 값 : 종료 시간과 현재 시간 차이 계산
        val seconds: Seconds = Seconds.secondsBetween(currentTime, finishedTime)

        // Default 값 : 현재 프로그레스바값 (Max Count - 날짜 차이)
        val count = progressMax - seconds.seconds
        // 2. 딜 진행 상황 업데이트
        dataSet.currentStatusIndex = dataSetIndex.toFloat()
        // 3. 잔여 시간 텍스트 설정 (UI 수정을 위해 여기서 실행)
        updateProgressBar(count, timeStr, dataSet)
        return count
    }

    // 프로그레스바 업데이트 메소드 (딜 진행 상황 업데이트)
    private fun updateProgressBar(remainingCnt: Int, strTime: String, timeDataSet: TimeData?) {
        // A null data set leaves the slot list untouched, so per-second ticks only change the bar
        // and the text.
        CoroutineScope(Dispatchers.Main).launch {
            // 2. 딜 진행 상황 업데이트
            binding.progressBar.progress = remainingCnt

            // 3. 잔여 시간 텍스트 설정 (08 : 15 : 55 포멧)
            binding.tvRemainingTime.text = strTime
            // VH -> Adapter - item 업데이트
            timeDataSet?.let { adapter.setData(it) } // null 값이 아닐 경우에만 업데이트 반영
        }
    }

    // 라이프 사이클 관리 (소멸 시) -> 비동기 작업 해제
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelJob() {
        if (::timeAsyncJob.isInitialized) timeAsyncJob.cancel()
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return TimeDealViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_time_deal, parent, false)
            )
        }
    }

    // TimeItemAdapter
    class TimeItemAdapter(private var data: TimeData) : RecyclerView.Adapter<TimeItemAdapter.SubViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
            return SubViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_time_deal_item, parent, false)
            )
        }

        override fun getItemCount(): Int = data.dealTimeList.size

        @SuppressLint("NotifyDataSetChanged")
        fun setData(dataSet: TimeData) {
            data = dataSet
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
            holder.bindView(data, position)
        }

        // RecyclerView ViewHolder - Item
        class SubViewHolder(itemView: View) : BaseViewHolder(itemView) {

            private val context = itemView.context

            private val itemBinding = com.renlavel.on.databinding.VhTimeDealItemBinding.bind(itemView)
            // Lazy Drawable 설정
            private val drawable: GradientDrawable by lazy {
                GradientDrawable()
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                val item = data as TimeData
                val status = item.currentStatusIndex

                // (1) 동그라미            // Drawable Shape Circle 설정
                drawable.shape = GradientDrawable.OVAL
                drawItem(status)

                // (2) 텍스트
                // 시작 시간 텍스트 반영
                itemBinding.tvTime.text = item.dealTimeList[position][0].toString("HH:mm")

                return true
            }

            private fun drawItem(status: Float) {
                // 과거 (진행중이 아닌 그 이전)
                if (adapterPosition < status) {    // 예정이 아닌 데이터셋일 경우
                    drawable.setColor(ContextCompat.getColor(context, R.color.lightgray5)) // 배경색 설정
                    itemBinding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.gray3)) // 글씨색 설정
                    itemBinding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray3)) // 글씨색 설정
                    itemBinding.tvStatus.text = "종료"
                } else if (adapterPosition.toFloat() == status) {   // 진행중인 상품 데이터셋일 경우
                    drawable.setColor(Color.BLACK) // 배경색 설정
                    drawable.setStroke(5, Color.WHITE)  // 테두리 설정
                    itemBinding.tvTime.setTextColor(Color.WHITE)  // 글씨색 설정
                    itemBinding.tvStatus.setTextColor(Color.WHITE)  // 글씨색 설정
                    itemBinding.tvStatus.text = "진행중"
                } else if (adapterPosition > status) { // 예정 상태일 경우
                    drawable.setColor(Color.WHITE) // 배경색 설정
                    drawable.setStroke(5, ContextCompat.getColor(context, R.color.lightgray5)) // 테두리 설정
                    itemBinding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.gray3)) // 글씨색 설정
                    itemBinding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray3)) // 글씨색 설정
                    itemBinding.tvStatus.text = "예정"
                }

                itemBinding.circleView.background = drawable
            }

            override fun onClick(v: View) {
                Toast.makeText(v.context, "TODO: 클릭 이벤트 -> 상품 리스트 노출", Toast.LENGTH_SHORT).show()
            }

            override fun onLongClick(v: View): Boolean {
                return false
            }
        }
    }
}
