/*
 * Shows one promotion module in a list row: a title bar with an optional "more" link, an optional
 * countdown to an end date, and a horizontal snapping carousel of products driven by
 * ProductListAdapter4. bindData copies the module into the views, resets the timer, configures the
 * adapter and then posts updateRecyclerLayout so the width and start position are set after the
 * pending layout. With two or more items the carousel starts near Int.MAX_VALUE / 2 so it can
 * scroll both ways, unless accessibility forces a fixed count. Impression trackers are rebuilt on
 * every bind. savePage restarts the countdown from the end date, and onHolderDetached stops it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.TrackingViewHolder
import app.injection.ViewHolderFactory
import app.list.isAccessibilityEnabled
import app.timer.CallbackCountDownTimer
import app.ui.binding.TimerViewBinding
import app.util.DateUtils
import app.util.DeviceUtils
import util.orZero
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import params.ViewHolderParams
import link.LinkType
import unnamed.ImpressionTrackerFactory
import com.renlavel.on.ui.recyclerview.viewholder.PdTimerN02Entity as PromotionModuleHolderEntity

class PromotionViewHolder2(
    private val binding: TimerViewBinding,
) : TrackingViewHolder(binding.root) {

    class PromotionViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = TimerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PromotionViewHolder2(binding)
        }
    }

    private val adapter = ProductListAdapter4(binding.root.context)
    /**
     * The 260dp value is the same item width that updateRecyclerLayout and centerScrollOnWidth use
     * to work out their centering offsets.
     */
    private val snapHelper = CenterOffsetSnapHelper((260 * Resources.getSystem().displayMetrics.density).toInt())

    private val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    /**
     * Interception is switched on by updateRecyclerLayout only for the infinite-loop or
     * fixed-count layouts.
     */
    private val parentTouchListener = ParentTouchInterceptor(binding.recyclerView.parent)

    /**
     * Kept from the last bind so the "more" click handler and savePage can read it.
     */
    private var module: PromotionModuleHolderEntity? = null

    init {
        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = this@PromotionViewHolder2.layoutManager
            adapter = this@PromotionViewHolder2.adapter
            addOnItemTouchListener(parentTouchListener)

            addItemDecoration(
                LeadingSpacingDecoration((8 * Resources.getSystem().displayMetrics.density).toInt())
            )

            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Positions are widened to Long before adding because, in the infinite
                        // layout, they sit near Int.MAX_VALUE / 2. For example, 1073741820 +
                        // 1073741822 is close to the Int limit, and the midpoint 1073741821
                        // becomes the selected index.
                        val firstVisibleItem: Long = this@PromotionViewHolder2.layoutManager.findFirstVisibleItemPosition().toLong()
                        val lastVisibleItem: Long = this@PromotionViewHolder2.layoutManager.findLastVisibleItemPosition().toLong()
                        val pageIndex = ((firstVisibleItem + lastVisibleItem) / 2).toInt()
                        this@PromotionViewHolder2.adapter.setSelectedIndex(pageIndex)
                    }
                }
            })
        }

        // The web page opens only when moreLinkUrl is non-null, but the select-promotion event is
        // sent on every click, with a null module JSON if nothing was bound.
        binding.titleLayout.more.setOnClickListener { v ->
            module?.let { module ->
                module.moreLinkUrl?.let {
                    Mover.openLanding(Mover.Params(v.context, LinkType.WEBVIEW).also { params ->
                        params.setWebUrl(it)
                    })
                }
            }
            LotteScreenFA.Builder().apply {
                setContextForBuilder(v.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(module?.moduleAnalysisJsonData)
                setContentJsonObj(JsonObject().apply {
                    addProperty("creative_name", "ETC_view_more")
                })
            }.build().also {
                it.sendFirebaseEvent()
            }
        }
    }

    /**
     * remainingMillis is set by startTimerFromDate and zeroed by hideTimer, and savePage reads it
     * to decide whether to start the countdown.
     */
    private var countDownTimer: CallbackCountDownTimer? = null
    private var remainingMillis: Long = 0L

    /**
     * Trackers are cleared first so a rebind does not stack them. When impressions are enabled,
     * one tracker watches the product list and one watches the whole row.
     */
    private fun addTrackers(module: PromotionModuleHolderEntity) {
        if (module.enableImpression) {
            clearTrackers()

            trackProductViews(module)

            addTracker(ImpressionTrackerFactory.createTracker(itemView, module.moduleId.orEmpty(), lifecycleStateProvider = this::getLifeCycleStatus) { _, _ ->
                trackPromotionView(module)
            })
        } else {
            clearTrackers()
        }
    }

    private fun trackProductViews(module: PromotionModuleHolderEntity) {
        // Each visible position reported by the tracker is forwarded to the adapter, which sends
        // that product's view event.
        addTracker(ImpressionTrackerFactory.createTracker(binding.recyclerView, module.moduleId.orEmpty(), lifecycleStateProvider = this::getLifeCycleStatus) { position, itemView ->
            adapter.sendViewPromotion(position)
        })
    }

    /**
     * The countdown ticks every 1000 ms and writes the same fields as showTimer. When it finishes,
     * it hides the timer layout. It does not cancel an earlier timer, so callers cancel first.
     */
    private fun startTimer(durationMillis: Long) {
        countDownTimer = CallbackCountDownTimer(
            durationMillis,
            1000,
            { hours, minutes, seconds ->
                binding.tvTimerHour.text = hours.toString().padStart(2, '0')
                binding.tvTimerMinute.text = minutes.toString().padStart(2, '0')
                binding.tvTimerSecond.text = seconds.toString().padStart(2, '0')

                if (itemView.context.isAccessibilityEnabled()) {
                    binding.clTimerLayout.contentDescription = itemView.context.getString(
                        R.string.tts_timer_remain_format,
                        hours,
                        minutes,
                        seconds)
                }
            },
            {
                binding.clTimerLayout.visibility = View.GONE
            })
        countDownTimer?.start()
    }

    /**
     * This shows the remaining time as a static value and records it in remainingMillis. Within
     * this class, the ticking countdown is started only from savePage.
     */
    private fun startTimerFromDate(timer: String?) {
        if (timer.isNullOrEmpty()) {
            hideTimer()
            return
        }
        val format = "yyyy-MM-dd HH:mm:ss"
        val remaining = DateUtils.parseTimeMillis(format, timer) - System.currentTimeMillis()
        // 남은 시간은 최대 72시간까지만 표시
        if (remaining > 72 * 60 * 60 * 1000) {
            remainingMillis = 72 * 60 * 60 * 1000
            showTimer(72 * 60 * 60 * 1000)
        } else if (remaining > 0L) {
            remainingMillis = remaining
            showTimer(remaining)
        } else {
            hideTimer()
        }
    }

    private fun showTimer(durationMillis: Long) {
        binding.clTimerLayout.visibility = View.VISIBLE
        // Hours are not wrapped at 24. For example, 3,725,000 ms becomes 3725 s, which is shown as
        // 01:02:05.
        val totalSeconds = (durationMillis / 1000).toInt()
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        binding.tvTimerHour.text = hours.toString().padStart(2, '0')
        binding.tvTimerMinute.text = minutes.toString().padStart(2, '0')
        binding.tvTimerSecond.text = seconds.toString().padStart(2, '0')
        if (itemView.context.isAccessibilityEnabled()) {
            binding.clTimerLayout.contentDescription = itemView.context.getString(
                R.string.tts_timer_remain_format,
                hours,
                minutes,
                seconds)
        }
    }

    private fun hideTimer() {
        remainingMillis = 0L
        binding.clTimerLayout.visibility = View.GONE
    }

    private fun updateRecyclerLayout(moduleHolderEntity: Any) {
        // The fixed-count mode, chosen when accessibility is on, overrides the infinite loop.
        val hasInfiniteLoop = adapter.isInfiniteLoop() && !adapter.isFixedCount()

        if (hasInfiniteLoop) {
            // RecyclerView wrap_content -> match_parent로 변경
            binding.recyclerView.layoutParams = binding.recyclerView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // A null list counts as one item. centerPosition is rounded down to a multiple of
            // itemCount. With 4 items, 1073741823 % 4 = 3, which gives 1073741820.
            val itemCount = (moduleHolderEntity as PromotionModuleHolderEntity).dpSetList?.size ?: 1
            // 중앙 위치로 초기 스크롤 위치 설정
            val centerPosition =
                (Int.MAX_VALUE / 2) - (Int.MAX_VALUE / 2) % itemCount
            // 아이템 너비와 마진을 고려한 스크롤 오프셋 계산
            val marginPx = (8 * Resources.getSystem().displayMetrics.density).toInt()
            val itemWidthPx = (260 * Resources.getSystem().displayMetrics.density).toInt()
            // The screen width is used here because the new match_parent width may not be measured
            // yet. With a 1080 px screen at density 3, the offset is (1080 - 780) / 2 - 24 = 126.
            val scrollOffset = (DeviceUtils.getScreenWidth() - itemWidthPx) / 2 - marginPx

            layoutManager.scrollToPositionWithOffset(centerPosition, scrollOffset)
            parentTouchListener.setInterceptEnabled(true)
            adapter.setSelectedIndex(centerPosition)

            // After the next layout pass, the real RecyclerView width is known and the centering
            // is redone with it.
            binding.recyclerView.post {
                centerScrollOnWidth(centerPosition)
            }

        } else {
            // Without the loop, a fixed-count list fills the width, intercepts parent touches and
            // resets to the first item. Otherwise, the list wraps its content and leaves parent
            // touches alone.
            binding.recyclerView.layoutParams = binding.recyclerView.layoutParams.apply {
                width = if(adapter.isFixedCount()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            }
            parentTouchListener.setInterceptEnabled(adapter.isFixedCount())

            if(adapter.isFixedCount()) {
                layoutManager.scrollToPosition(0)
                adapter.setSelectedIndex(0)
            }
        }
    }

    private fun centerScrollOnWidth(position: Int){
        val rvWidth = binding.recyclerView.width
        // A width of 0 means the view is not laid out yet, so no scroll is applied.
        if (rvWidth > 0) {
            val itemWidthPx = (260 * Resources.getSystem().displayMetrics.density).toInt()
            val marginPx = (8 * Resources.getSystem().displayMetrics.density).toInt()

            // 중앙 정렬을 위한 오프셋 계산
            val scrollOffset = (rvWidth - itemWidthPx) / 2 - marginPx

            layoutManager.scrollToPositionWithOffset(position, scrollOffset)
        }
    }

    override fun bindData(moduleHolderEntity: Any?, position: Int): Boolean {
        if(moduleHolderEntity is PromotionModuleHolderEntity){
            setSubtitle(moduleHolderEntity.moduleId)
            module = moduleHolderEntity

            binding.titleLayout.title.text = moduleHolderEntity.title
            binding.titleLayout.more.visibility = when {
                moduleHolderEntity.moreLinkUrl.isNullOrEmpty() -> View.GONE
                else -> View.VISIBLE
            }

            // A recycled holder may still have a timer from an earlier module, so it is stopped
            // before the new timer state is applied.
            countDownTimer?.cancel()
            countDownTimer = null
            binding.clTimerLayout.visibility = if(moduleHolderEntity.isShowTimer) View.VISIBLE else View.GONE
            if(moduleHolderEntity.isShowTimer) {
                startTimerFromDate(moduleHolderEntity.dpEndDttmStr)
            } else {
                hideTimer()
            }

            //Adapter Setup
            val isTalkback = binding.root.context.isAccessibilityEnabled()
            // orZero lets a null list count as 0, so the loop is enabled only for two or more
            // items.
            adapter.setInfiniteLoop((moduleHolderEntity.dpSetList?.size).orZero() >= 2)
            adapter.setFixedCount(isTalkback)
            adapter.setPromotionEnabled(moduleHolderEntity.enableImpression)
            adapter.setExtraModuleInfo(moduleHolderEntity.extraModuleInfo)
            adapter.setModuleId(moduleHolderEntity.moduleAttr?.dcEmblemUseYn.orEmpty())
            adapter.submitList(moduleHolderEntity.dpSetList)

            // The layout update is posted so it runs after submitList and the pending layout pass,
            // when the adapter flags are already set.
            binding.recyclerView.post { updateRecyclerLayout(moduleHolderEntity) }

            addTrackers(moduleHolderEntity)

            return true
        }
        return false
    }

    /**
     * If the module has no timer, remainingMillis was zeroed by hideTimer during bind, so no
     * countdown is started.
     */
    override fun savePage() {
        super.savePage()
        countDownTimer?.cancel()
        // The remaining time is worked out again from the end date before the restart.
        module?.takeIf { it.isShowTimer }?.let { startTimerFromDate(it.dpEndDttmStr) }
        if (remainingMillis > 0L) {
            startTimer(remainingMillis)
        }
    }

    /**
     * The timer is dropped so it stops updating views that are off screen. A later savePage or
     * bind can start a new one.
     */
    override fun onHolderDetached() {
        super.onHolderDetached()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Passed as a method reference so the trackers read the current lifecycle status each time
     * they check.
     */
    private fun getLifeCycleStatus() = lifecycleStatus

    /**
     * enableImpression is checked again here, so a tracker that outlives a configuration change
     * sends nothing for a disabled module.
     */
    private fun trackPromotionView(module: PromotionModuleHolderEntity) {
        if (module.enableImpression) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(module.moduleAnalysisJsonData)
                setShowModuleImpression(module.showModuleImpression)
            }.build().also {
                it.sendFirebaseEvent()
            }
        }
    }

}
